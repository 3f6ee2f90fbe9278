// Stand-in for the Tencent IM SDK (com.tencent.TIMImage): one stored size of a sent image. The bytes
// live in the in-memory IM store (TIMServer); no network is involved.
package com.tencent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TIMImage {
    private final String uuid;
    private final TIMImageType type;
    private final byte[] data;

    TIMImage(String uuid, TIMImageType type, byte[] data) {
        this.uuid = uuid;
        this.type = type;
        this.data = data;
    }

    public String getUuid() {
        return uuid;
    }

    public TIMImageType getType() {
        return type;
    }

    /** Writes the image to path, then answers the callback on the main thread. */
    public void getImage(final String path, final TIMCallBack cb) {
        try {
            File file = new File(path);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(data);
            } finally {
                out.close();
            }
        } catch (final IOException e) {
            TIMServer.post(new Runnable() {
                @Override
                public void run() {
                    cb.onError(TIMServer.ERR_IO, String.valueOf(e.getMessage()));
                }
            });
            return;
        }
        TIMServer.post(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess();
            }
        });
    }

    /** Hands a copy of the image bytes to the callback on the main thread. */
    public void getImage(final TIMValueCallBack<byte[]> cb) {
        final byte[] copy = data.clone();
        TIMServer.post(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess(copy);
            }
        });
    }
}
