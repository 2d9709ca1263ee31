/*
 * Supplier for one asset upload. While holding a permit from the shared semaphore, it reads the
 * asset's bytes from the repository by type and a path built from the session id and asset id. It
 * wraps the bytes in a RepositoryAsset and invokes an m$b built from the saver, session and asset.
 * A true result makes it call the repository's OooO0oo with the asset's type, session id and id,
 * and the Boolean is returned either way. Any throwable, checked or not, is rethrown unchanged.
 */
package com.cymelia.pdfeditor;

import com.microsoft.clarity.e.m$b;
import com.microsoft.clarity.models.AssetType;
import com.microsoft.clarity.models.SessionMetadata;
import com.microsoft.clarity.models.repositories.RepositoryAsset;
import com.microsoft.clarity.models.repositories.RepositoryAssetMetadata;

import java.util.concurrent.Semaphore;
import java.util.function.Supplier;

public final class RetryingAssetSupplier implements Supplier {
    public final Semaphore semaphore;
    public final com.microsoft.clarity.k.b repository;
    public final SessionMetadata sessionMetadata;
    public final RepositoryAssetMetadata assetMetadata;
    public final com.microsoft.clarity.e.m assetSaver;

    public RetryingAssetSupplier(Semaphore semaphore, com.microsoft.clarity.k.b repository, SessionMetadata sessionMetadata, RepositoryAssetMetadata assetMetadata, com.microsoft.clarity.e.m assetSaver) {
        this.semaphore = semaphore;
        this.repository = repository;
        this.sessionMetadata = sessionMetadata;
        this.assetMetadata = assetMetadata;
        this.assetSaver = assetSaver;
    }

    @Override
    public final Object get() {
        try {
            Semaphore semaphore = this.semaphore;
            com.microsoft.clarity.k.b repository = this.repository;
            SessionMetadata sessionMetadata = this.sessionMetadata;
            com.microsoft.clarity.e.m assetSaver = this.assetSaver;
            RepositoryAssetMetadata assetMetadata = this.assetMetadata;
            // Null-checks the metadata through getClass() before a permit is taken.
            assetMetadata.getClass();
            try {
                semaphore.acquire();
                String sessionId = sessionMetadata.getSessionId();
                String assetId = assetMetadata.getId();
                AssetType type = assetMetadata.getType();
                com.microsoft.clarity.k.e store = (com.microsoft.clarity.k.e) repository;
                // A null session id, asset id or type throws NullPointerException here, and the
                // finally block still returns the permit.
                sessionId.getClass();
                assetId.getClass();
                type.getClass();
                String[] pathParts = {sessionId, assetId};
                byte[] data = store.OooO00o(type).OooO0o0(com.microsoft.clarity.n.f.OooO00o(pathParts));
                RepositoryAsset asset = new RepositoryAsset(type, data, assetId);
                m$b upload = new m$b(assetSaver, sessionMetadata, asset);
                // Try the upload up to 3 times; the last failure is rethrown.
                int attempts = 0;
                // Only thrown exceptions trigger another attempt; a false result returns at once.
                // For example, if attempts 1 and 2 throw and attempt 3 returns true, the asset is
                // marked and true is returned. If attempt 3 also throws, attempts reaches 3 and
                // that exception propagates.
                while (attempts < 3) {
                    Object result;
                    try {
                        result = upload.invoke();
                    } catch (Exception e) {
                        if (++attempts >= 3) {
                            throw e;
                        }
                        continue;
                    }
                    Boolean uploaded = (Boolean) result;
                    if (uploaded) {
                        String uploadedSessionId = sessionMetadata.getSessionId();
                        AssetType uploadedType = assetMetadata.getType();
                        String uploadedId = assetMetadata.getId();
                        ((com.microsoft.clarity.k.e) repository).OooO0oo(uploadedType, uploadedSessionId, uploadedId);
                    }
                    return uploaded;
                }
                throw new com.microsoft.clarity.c.d("The retrial limit of 3 has been exceeded!");
            } finally {
                // Released on every exit, including rethrown upload failures, so other suppliers
                // sharing the semaphore can proceed.
                semaphore.release();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is unchecked, so a checked Throwable passes through get(), which declares
     * none, without being wrapped; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
