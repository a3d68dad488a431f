package uz.universalbank.universalmobileuz.utils.security.cryptos;

import android.content.Context;

public class ConvertUtil {
    /** Converts density-independent pixels to whole pixels of the given context's display. */
    public static int convertDPToPixel(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
