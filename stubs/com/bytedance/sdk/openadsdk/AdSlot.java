package com.bytedance.sdk.openadsdk;

/** Stand-in for the GroMore/Pangle SDK's AdSlot and its Builder. */
public class AdSlot {
    public String codeId;
    public String userId;
    public String mediaExtra;
    public String rewardName;
    public int rewardAmount;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setUserID(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            slot.mediaExtra = mediaExtra;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        /**
         * Returns the builder's one slot, so later setter calls change that slot too; Pangle's
         * builder makes a new AdSlot.
         */
        public AdSlot build() {
            return slot;
        }
    }
}
