/*
 * Runs one nonce-related step against a PAL service object, chosen by the index given at
 * construction. Index 0 reports an ad click, 1 reports playback start, 2 rebuilds the consent
 * settings and the nonce loader, and any other value reports playback end and drops the nonce
 * manager.
 */
package ads.pal;

import com.alletec.doris.common.ad.pal.PalSdkServiceImpl;
import com.google.ads.interactivemedia.pal.ConsentSettings;
import com.google.ads.interactivemedia.pal.NonceLoader;
import com.google.ads.interactivemedia.pal.NonceManager;

public final class PalSdkTask implements Runnable {
    // Selects which of the merged tasks runs.
    public final int caseIndex;
    public final PalSdkServiceImpl service;

    public PalSdkTask(PalSdkServiceImpl palSdkServiceImpl, int i2) {
        this.caseIndex = i2;
        this.service = palSdkServiceImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                // Each reporting case reads the manager when the task runs. A task that runs while
                // no manager is set, including after the end case has cleared it, does nothing.
                NonceManager nonceManager = this.service.nonceManager;
                if (nonceManager != null) {
                    nonceManager.sendAdClick();
                    break;
                }
                break;
            case 1:
                NonceManager nonceManager2 = this.service.nonceManager;
                if (nonceManager2 != null) {
                    nonceManager2.sendPlaybackStart();
                    break;
                }
                break;
            case 2:
                // Consent is stored with storage disallowed before the loader is built, because
                // the loader constructor reads the stored settings field.
                this.service.consentSettings = ConsentSettings.builder().allowStorage(Boolean.FALSE).build();
                this.service.nonceLoader = new NonceLoader(this.service.context, this.service.consentSettings);
                break;
            default:
                NonceManager nonceManager3 = this.service.nonceManager;
                if (nonceManager3 != null) {
                    nonceManager3.sendPlaybackEnd();
                    // Clearing the manager makes later click, start and end tasks no-ops until a
                    // manager is set again.
                    this.service.nonceManager = null;
                    break;
                }
                break;
        }
    }
}
