package util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the Alipay SDK's statistics recorder: keeps events and errors as "category|code|value". */
public class ErrorTracker {
    public final List<String> events = new CopyOnWriteArrayList<>();
    public final List<String> errors = new CopyOnWriteArrayList<>();

    public void record(String category, String code, String value) {
        errors.add(category + "|" + code + "|" + value);
    }

    public static String stackTraceOf(Throwable error) {
        StringWriter writer = new StringWriter();
        error.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
