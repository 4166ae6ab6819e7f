// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg.FFmpeg): execute runs this machine's ffmpeg
// with the same arguments, reads its -progress output and hands the rendered time to the statistics
// callback (Config.enableStatisticsCallback). Returns ffmpeg's exit code: 0 success, 255 cancelled.
package com.arthenica.mobileffmpeg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    private FFmpeg() {
    }

    public static int execute(String[] arguments) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-hide_banner", "-loglevel", "error", "-progress", "pipe:1"));
        command.addAll(Arrays.asList(arguments));
        Process process = null;
        try {
            process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    if (line.matches("out_time_us=\\d+")) {
                        Config.statistics((int) (Long.parseLong(line.substring(12)) / 1000));
                    }
                }
            }
            return process.waitFor();
        } catch (IOException e) {
            return 1;
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            return Config.RETURN_CODE_CANCEL;
        }
    }
}
