/*
 * Snapshot of download progress: the cumulative bytes read and the body's total length, which
 * OkHttp reports as -1 when unknown.
 */
package com.braneno.jinli.event.utils.api.download;

public class ProgressEvent {
    long totalBytes;
    long bytesRead;

    public ProgressEvent(long totalBytes, long bytesRead) {
        this.totalBytes = totalBytes;
        this.bytesRead = bytesRead;
    }

    public long getBytesRead(){
        return this.bytesRead;
    }

    public long getTotalBytes(){
        return this.totalBytes;
    }
}
