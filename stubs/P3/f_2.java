package P3;

/** Stand-in for datatransport's Uploader retry (R8 name P3.f_2): schedules the next attempt, under the guard. */
public class f_2 implements guard.CriticalSection {
    final j_2 uploader;
    final J3.i request;
    final int attempt;

    public f_2(j_2 uploader, J3.i request, int attempt) {
        this.uploader = uploader;
        this.request = request;
        this.attempt = attempt;
    }

    @Override
    public Object storeEvent() {
        uploader.d.a(request, attempt + 1, false);
        return null;
    }
}
