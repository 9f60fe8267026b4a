/*
 * Retrofit callback that streams a downloaded body to a file and reports progress. From
 * construction it listens on the shared RxBus for every ProgressEvent and delivers each one on the
 * Android main thread to onProgress. Progress therefore comes from whichever counting body posts
 * to the bus, not from this callback's own stream. On a response it writes the body to
 * directory/fileName.mp4, calls onFileDownloaded and stops listening; any exception goes to
 * onFailure.
 */
package com.braneno.jinli.event.utils.api.download;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class DownloadCallback implements Callback<ResponseBody> {

    private String directory;
    private String fileName;
    /**
     * Holds the progress subscription; it is unsubscribed once the file has been written.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * @param directory 存放文件夹的路径
     * @param filename 文件名
     */
    public DownloadCallback(String directory, String filename){
        this.directory = directory;
        this.fileName = filename;
        subscribeProgress();
    }

    private void subscribeProgress(){
        // Buffering on back-pressure keeps fast bursts of read events from failing the stream
        // before the main thread consumes them.
        subscriptions.add(RxBus.getInstance().observe(ProgressEvent.class)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DownloadProgressAction(this)));
    }

    private void unsubscribeProgress(){
        if (!subscriptions.isUnsubscribed())
            subscriptions.unsubscribe();
    }

    public abstract void onProgress(long progress, long total);

    public abstract void onFileDownloaded(File outputFile);

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // A non-successful Retrofit response has a null body, so byteStream() throws and the
            // exception reaches onFailure like any I/O error.
            writeToFile(response);
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(call, e);
        }
    }

    public File writeToFile(Response<ResponseBody> response) throws IOException{
        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            // 20 KiB (20,480-byte) copy buffer.
            byte[] fileReader = new byte[1024 * 20];

            File directoryFile = new File(this.directory);
            if (!directoryFile.exists()) {
                directoryFile.mkdirs();
            }

            inputStream = response.body().byteStream();

            // The .mp4 extension is always appended, so a fileName of "clip" yields clip.mp4.
            File outputFile = new File(directoryFile, fileName + ".mp4");

            outputStream = new FileOutputStream(outputFile);

            while (true) {
                int read = inputStream.read(fileReader);

                // read returns -1 only at end of stream; a short read still writes exactly the
                // read bytes.
                if (read == -1) break;

                outputStream.write(fileReader, 0, read);

            }

            onFileDownloaded(outputFile);

            unsubscribeProgress();

            return outputFile;
        } finally {

            // The streams are closed here, after onFileDownloaded has returned, whether or not the
            // copy succeeded.
            if (inputStream != null)inputStream.close();

            if (outputStream != null)outputStream.close();

        }
    }
}
