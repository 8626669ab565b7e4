// Stand-in for RxFFmpeg (not served here): runs the machine's ffmpeg.
package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke instance = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return instance;
    }

    public Command runCommandRxJava(String[] command) {
        return new Command(command);
    }

    /**
     * A command that runs once it has a subscriber.
     */
    public static class Command {
        private final String[] command;

        Command(String[] command) {
            this.command = command;
        }

        public void subscribe(RxFFmpegSubscriber subscriber) {
            Handler main = new Handler(Looper.getMainLooper()) {
                @Override
                public void dispatchMessage(Message message) {
                    if (!subscriber.disposed) {
                        super.dispatchMessage(message);
                    }
                }
            };
            new Thread(() -> {
                try {
                    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                    String output = read(process.getInputStream());
                    int code = process.waitFor();
                    if (code == 0) {
                        main.post(() -> {
                            // Progress comes only once, as 100 just before onFinish, unlike
                            // RxFFmpeg, which reports it while the command runs.
                            subscriber.onProgress(100, 0);
                            subscriber.onFinish();
                        });
                    } else {
                        main.post(() -> subscriber.onError(output));
                    }
                } catch (Exception e) {
                    main.post(() -> subscriber.onError(String.valueOf(e.getMessage())));
                }
            }, "ffmpeg").start();
        }

        private static String read(InputStream in) throws Exception {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }
}
