package dispatch;

/** An ad slot's code configuration (AdLoader's parameter). */
public class AdSlotConfig {
}
