/*
 * A ViewPager that only forwards the constructor used when inflating it from XML.
 */
package com.norvirel.whatsapp_dp_status;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class ExtendedViewPager extends ViewPager {

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
