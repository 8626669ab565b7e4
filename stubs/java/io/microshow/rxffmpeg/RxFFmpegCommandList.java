// Stand-in for RxFFmpeg (not served here): runs the machine's ffmpeg.
package io.microshow.rxffmpeg;

import java.util.ArrayList;
import java.util.List;

/**
 * An ffmpeg command line, built one argument at a time; build starts it with "ffmpeg".
 */
public class RxFFmpegCommandList {
    private final List<String> arguments = new ArrayList<>();

    public RxFFmpegCommandList append(String argument) {
        arguments.add(argument);
        return this;
    }

    public String[] build() {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(arguments);
        return command.toArray(new String[0]);
    }
}
