/*
 * Adapts a one-argument step handler to a no-argument callback by fixing the step at construction,
 * so each click reaches onStepClick with that same step.
 */
package app.ticketing.keysteps;

import com.bradara.feature.ticketing.ui.models.KeyStepsUIModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click callback that forwards the captured step to onStepClick; whatever onStepClick returns is
 * dropped and Unit returned instead.
 */
public final class KeyStepClickAction implements Function0 {

      public final int kind;

      public final KeyStepsUIModel.UIStep uIStep;
      public final Function1 onStepClick;

      /**
       * Handler comes first and step second in the argument list, the reverse of the field order.
       */
      public KeyStepClickAction(Function1 onStepClick, KeyStepsUIModel.UIStep uIStep, int kind) {
          this.kind = kind;

          this.onStepClick = onStepClick;
          this.uIStep = uIStep;
      }

      @Override
      public final Object invoke() {
          // kind selects between identical branches, so every value behaves the same.
          switch (kind){
              case 0:
                  this.onStepClick.invoke(this.uIStep);
                  return Unit.INSTANCE;
              default:
                  this.onStepClick.invoke(this.uIStep);
                  return Unit.INSTANCE;
          }

      }
   }
