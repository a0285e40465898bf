/*
 * Builds a validity row model for a benefit on demand: invoke reads the theme's primary content
 * color and the validity's start and end dates, then wraps them in a new
 * BenefitRowUiModel.ValidityUiModel whose first argument is empty.
 */
package app.alviro;

import com.bradara.feature.core.panenka.compose.Theme;
import com.bradara.feature.alviro.api.models.Benefit;
import com.bradara.feature.alviro.ui.models.BenefitRowUiModel;

import kotlin.jvm.functions.Function0;

public final class ValidityUiModelFactory implements Function0 {
    public final Theme theme;
    public final Benefit.Validity validity;
    public final int kind;

    public ValidityUiModelFactory(Theme theme, Benefit.Validity validity, final int kind) {
        this.kind = kind;
        this.theme = theme;
        this.validity = validity;
    }

    public Object invoke() {
        int kind = this.kind;
        // Every kind, including any value other than 0 or 1, builds the same model, so kind does
        // not change the result.
        switch (kind) {
            case 0:
                return new BenefitRowUiModel.ValidityUiModel("", this.theme.colors.content.primary, this.validity.startDate, this.validity.endDate);
            case 1:
                return new BenefitRowUiModel.ValidityUiModel("", this.theme.colors.content.primary, this.validity.startDate, this.validity.endDate);
            default:
                return new BenefitRowUiModel.ValidityUiModel("", this.theme.colors.content.primary, this.validity.startDate, this.validity.endDate);
        }
    }
}
