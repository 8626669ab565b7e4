// Stand-in for RxFFmpeg (not served here): runs the machine's ffmpeg.
package io.microshow.rxffmpeg;

/**
 * Hears how an ffmpeg command ends, on the main thread.
 */
public abstract class RxFFmpegSubscriber {
    volatile boolean disposed;

    /**
     * No callback comes after this; the command itself runs to its end.
     */
    public void dispose() {
        disposed = true;
    }

    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);
}
