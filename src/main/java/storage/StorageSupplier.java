/*
 * Holds a context, three key strings and an Encryptor, all fixed at construction, and on each
 * invoke() passes them unchanged to the a method of one of three Kotlin storage classes, picked by
 * storageType. As a Function0, it can be handed to code that expects a no-argument supplier.
 */
package storage;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import org.forgerock.android.auth.Encryptor;
import org.forgerock.android.auth.storage.CookiesStorageKt;
import org.forgerock.android.auth.storage.SSOTokenStorageKt;
import org.forgerock.android.auth.storage.TokenStorageKt;

public final class StorageSupplier implements Function0 {
    // 0: cookies storage, 1: SSO token storage, anything else: token storage
    public final int storageType;
    public final Context context;
    public final String keyPrefix;
    public final String keyName;
    public final String keyGroup;
    public final Encryptor encryptor;

    /**
     * Stores the arguments without checking them, so any int is accepted for storageType.
     */
    public StorageSupplier(Context context, String keyPrefix, String keyName, String keyGroup, Encryptor encryptor,
                           int storageType) {
        this.storageType = storageType;
        this.context = context;
        this.keyPrefix = keyPrefix;
        this.keyName = keyName;
        this.keyGroup = keyGroup;
        this.encryptor = encryptor;
    }

    @Override
    public final Object invoke() {
        // Values other than 0 and 1 are not rejected; storageType 2 or -1, for example, reaches
        // the default branch and the TokenStorageKt call.
        switch (storageType) {
            case 0:
                return CookiesStorageKt.a(context,keyPrefix,keyName,keyGroup,encryptor);
            case 1:
                return SSOTokenStorageKt.a(context,keyPrefix,keyName,keyGroup,encryptor);
            default:
                return TokenStorageKt.a(context,keyPrefix,keyName,keyGroup,encryptor);
        }
    }
}
