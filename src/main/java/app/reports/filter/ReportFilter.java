/*
 * Filters file names in directory listings, using a test picked by an int fixed at construction.
 * There are two prefix checks for event files and two delegations to static methods of b_2.
 */
package app.reports.filter;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import com.pushwoosh.u.b_2;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class ReportFilter implements FilenameFilter {
    public final int filterType;

    public ReportFilter(int i) {
        this.filterType = i;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        switch (this.filterType) {
            case 0:
                // Reading the field makes sure the persistence class is initialized.
                Charset charset = CrashlyticsReportPersistence.e;
                return str.startsWith("event");
            case 1:
                Charset charset2 = CrashlyticsReportPersistence.e;
                // Same as case 0 but also rejects names ending in an underscore. For example,
                // "event1_" passes case 0 and fails here, while "event1" passes both.
                return str.startsWith("event") && !str.endsWith("_");
            case 2:
                return b_2.b(file, str);
            default:
                return b_2.a(file, str);
        }
    }
}
