package styleable;

/**
 * CustomGearView's styleable from res/values/attrs.xml; its indices follow the declaration order.
 */
public final class GearViewAttrs {

    /**
     * This is the same array R holds, not a copy; reordering attrs.xml shifts every index.
     */
    public static final int[] GEAR_VIEW = com.tordadex.ifishing.R.styleable.CustomGearView;
}
