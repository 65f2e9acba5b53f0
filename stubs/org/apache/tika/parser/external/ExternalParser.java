package org.apache.tika.parser.external;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.tika.metadata.Metadata;

/** Stand-in for Apache Tika's ExternalParser: its patterns pick metadata out of a process's output. */
public class ExternalParser {
    /** Each pattern's first group (or its whole match) is added under the name it maps to. */
    public final Map<Pattern, String> metadataPatterns = new LinkedHashMap<>();

    /** Body of the thread that reads the external process's output into the metadata. */
    public static void c(ExternalParser parser, InputStream stream, Metadata metadata) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                for (Map.Entry<Pattern, String> entry : parser.metadataPatterns.entrySet()) {
                    Matcher matcher = entry.getKey().matcher(line);
                    if (matcher.find()) {
                        metadata.add(entry.getValue(), matcher.groupCount() > 0 ? matcher.group(1) : matcher.group());
                    }
                }
            }
        } catch (IOException ignored) {
            // The process ended or closed its output; what was read so far stays.
        }
    }
}
