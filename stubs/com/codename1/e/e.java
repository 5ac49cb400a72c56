// Scrambled name of CN1 ConnectionRequest; the app overrides the a(...) hooks, which the real callbacks route to.
package com.codename1.e;

import com.codename1.io.ConnectionRequest;
import com.codename1.ui.Dialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class e extends ConnectionRequest {
    public void k(String url) { setUrl(url); }
    public void a(boolean post) { setPost(post); }
    public void d(boolean failSilently) { setFailSilently(failSilently); }
    public void c(boolean duplicateSupported) { setDuplicateSupported(duplicateSupported); }
    public void a(int timeout) { setTimeout(timeout); }
    public void i(String contentType) { setContentType(contentType); }
    public void e(String key, String value) { addArgument(key, value); }
    public void a(Dialog dialog) { setDisposeOnCompletion(dialog); }
    public String M() { return getResponseContentType(); }
    public byte[] e() { return getResponseData(); }
    public void n() { kill(); }

    protected void a(InputStream in) throws IOException { super.readResponse(in); }
    @Override protected void readResponse(InputStream in) throws IOException { a(in); }
    protected void a(int code, String message) { super.handleErrorResponseCode(code, message); }
    @Override protected void handleErrorResponseCode(int code, String message) { a(code, message); }
    protected void a(Exception err) { super.handleException(err); }
    @Override protected void handleException(Exception err) { a(err); }
    protected void a(IOException err) { super.handleIOException(err); }
    @Override protected void handleIOException(IOException err) { a(err); }
    protected void a(OutputStream out) throws IOException { super.buildRequestBody(out); }
    @Override protected void buildRequestBody(OutputStream out) throws IOException { a(out); }
}
