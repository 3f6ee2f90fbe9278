package com.valrovo.corelib.util.glideutil;

import c.ac;
import c.u;

import d.h;
import d.l;
import d.s;

import java.io.IOException;

public class ProgressResponseBody extends ac {

    private final ac responseBody;
    private final ProgressListener progressListener;
    private d.e bufferedSource;

    public ProgressResponseBody(ac responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public u contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public d.e source() {
        // Wrapped only once, so repeated calls share one running total instead of each starting
        // from zero.
        if (bufferedSource == null) {
            bufferedSource = l.a(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private s wrapSource(s source) {
        return new h(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(d.c_2 sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // Called on every read, including the final one that returns -1, which reports
                // done as true.
                progressListener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                return bytesRead;
            }
        };
    }
}
