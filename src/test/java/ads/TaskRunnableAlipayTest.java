/*
 * Sends pay calls carrying an order string through the "alipay" name and reads each Reply after
 * await(). PayTask.answer is a static hook that tests replace in order to block or throw.
 * restore() puts back the value captured at construction, so a replaced hook does not leak into
 * later tests.
 */
package ads;

import static org.junit.Assert.assertEquals;

import cn.coleai.sonar.MainActivity;
import com.alipay.sdk.app.PayTask;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.Function;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testing.Reply;

/** The pay call (kinds 0-2) through MainActivity's channel. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableAlipayTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Captured before any test replaces it.
     */
    private final Function<String, Map<String, String>> notPaid = PayTask.answer;

    @After
    public void restore() {
        PayTask.answer = notPaid;
    }

    private Reply send(String order) {
        Reply reply = new Reply();
        new N5.p(activity.engine.dart, "alipay").invokeMethod("pay", order, reply);
        return reply;
    }

    @Test
    public void payAnswersNotPaidForTheOrder() throws Exception {
        // The default hook answers status 6001 and echoes the order string as result.
        Map<?, ?> result = (Map<?, ?>) send("out_trade_no=42").await().got.get(1);
        assertEquals("6001", result.get("resultStatus"));
        assertEquals("out_trade_no=42", result.get("result"));
    }

    @Test
    public void onePaymentAtATimeAndFailures() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        // The first payment blocks on release while holding the only payment slot. An order sent
        // meanwhile is therefore answered alipay_busy at once, without awaiting.
        PayTask.answer = order -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            throw new IllegalStateException("no network for " + order);
        };
        Reply first = send("o1");
        assertEquals("alipay_busy", send("o2").got.get(1));
        release.countDown();
        // The exception's message becomes the error message, with code alipay_failed.
        assertEquals(Arrays.asList("error", "alipay_failed", "no network for o1", null), first.await().got);
        // An exception without a message falls back to the fixed text checked in the third
        // element.
        PayTask.answer = order -> {
            throw new IllegalStateException();
        };
        assertEquals("\u652f\u4ed8\u5b9d\u652f\u4ed8\u8c03\u8d77\u5931\u8d25", send("o3").await().got.get(2));
    }
}
