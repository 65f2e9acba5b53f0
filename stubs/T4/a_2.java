package T4;

/** Stand-in for uni-ad's DCloudAdSlot.Builder (R8 name T4.a); build gives the slot. */
public class a_2 {
    private final Slot slot = new Slot();

    public a_2 adpid(String adpid) {
        slot.adpid = adpid;
        return this;
    }

    public a_2 userId(String userId) {
        slot.userId = userId;
        return this;
    }

    public a_2 extra(String extra) {
        slot.extra = extra;
        return this;
    }

    public a_2 count(int count) {
        slot.count = count;
        return this;
    }

    public a_2 width(int width) {
        slot.width = width;
        return this;
    }

    public Slot build() {
        return slot;
    }

    /** The slot: which ad unit, for whom and how many. */
    public static class Slot {
        public String adpid;
        public String userId;
        public String extra;
        public int count = 1;
        public int width;
    }
}
