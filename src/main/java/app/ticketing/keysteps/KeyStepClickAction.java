package app.ticketing.keysteps;

import com.bradara.feature.ticketing.ui.models.KeyStepsUIModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click callback that forwards the captured step to function1; whatever function1 returns is
 * dropped and Unit returned instead.
 */
public final class KeyStepClickAction implements Function0 {

      public final int kind;

      public final KeyStepsUIModel.UIStep uIStep;
      public final Function1 function1;

      public KeyStepClickAction(Function1 function1, KeyStepsUIModel.UIStep uIStep, int kind) {
          this.kind = kind;

          this.function1 = function1;
          this.uIStep = uIStep;
      }

      @Override
      public final Object invoke() {
          // Every kind takes the same path, so the step is delivered once per invocation.
          switch (kind){
              case 0:
                  this.function1.invoke(this.uIStep);
                  return Unit.INSTANCE;
              default:
                  this.function1.invoke(this.uIStep);
                  return Unit.INSTANCE;
          }

      }
   }
