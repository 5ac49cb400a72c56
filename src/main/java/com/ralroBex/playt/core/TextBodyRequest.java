/*
 * Sends a fixed string, encoded as UTF-8, as the raw request body. I/O failures are recorded in
 * the public Error field instead of being reported by the connection. ApiRequester checks Error
 * after the queued request returns and rethrows it.
 */
package com.ralroBex.playt.core;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import com.codename1.io.ConnectionRequest;

/**
 * Allows to makes the brute text without change notation, this is useful when
 * you need to send XML or another format diferent to application/www-urlencoded
 * or multipart/form-data.
 *
 * take in count add your header value like Content-Type and some things need
 * encoding to avoid problems.
 *
 */
class TextBodyRequest extends ConnectionRequest {

    public IOException Error;
    private String body;

    public TextBodyRequest(String body) {
        this.body = body;
    }

    @Override
    protected void handleIOException(IOException err) {
        // Kills the request after storing the exception, so the waiting caller returns with Error
        // set.
        this.Error = err;
        kill();
    }

    @Override
    protected void buildRequestBody(OutputStream output) throws IOException {
        if (output != null && this.body != null) {
            // The writer is flushed but not closed, which leaves the output stream to the
            // connection.
            OutputStreamWriter writer = new OutputStreamWriter(output, "UTF-8");
            writer.write(this.body);
            writer.flush();
        }
    }
}
