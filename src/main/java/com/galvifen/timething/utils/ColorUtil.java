/*
 * Maps notes to swatch colors from the colorIds table and lets the user pick one and store it.
 * getColorForNoteId first reads a stored color from SharePreferenceDB under the key built by
 * getColorKeyByNoteId. If none is stored, it falls back to a color chosen by the last digit of the
 * note id. chooseColor stores the picked color under whatever key it is given. The table holds
 * color resource ids, which must be resolved with ContextCompat.getColor before they can be drawn.
 */
package com.galvifen.timething.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.galvifen.timething.db.SharePreferenceDB;
import com.galvifen.timething.timecomputer.R;

/**
 * 随机颜色
 */
public class ColorUtil {
    /**
     * Ten entries, so the last digit of an id in getColorForId always finds one. Fewer entries
     * break that digit lookup.
     */
    public static int[] colorIds = {
            R.color.color_c764d7,
            R.color.color_0860cb,
            R.color.color_6baa02,
            R.color.color_d47311,
            R.color.color_eb1c42,
            R.color.color_3996dc,
            R.color.color_36c0d9,
            R.color.color_e46e6e,
            R.color.color_6cc2a0,
            R.color.color_6badc0
    };

    /**
     * 获取随机颜色
     */
    public static int getRandomColor() {
        // Math.random is in [0,1), so the truncated index always falls in 0..length-1.
        int index = (int) (Math.random() * colorIds.length);
        return colorIds[index];
    }

    /**
     * 通过id获取固定颜色，解析失败时使用随机颜色
     */
    public static int getColorForId(String id) {
        // The random index is the fallback that stays in place when the last character cannot be
        // parsed.
        int index = (int) (Math.random() * colorIds.length);
        try {
            //获取最后一个下标
            String indexString = id.substring(id.length() - 1, id.length());
            // For "note7" the last character is "7", giving colorIds[7]. For "note" the parse of
            // "e" fails, and a null or empty id throws inside the try; in each of these cases the
            // exception is caught and the random index is used.
            index = Integer.parseInt(indexString);
        }catch (Exception e){

        }
        return colorIds[index];
    }

    /**
     * 日程的颜色：有存储的颜色时用它，否则按id最后一位取固定颜色
     */
    public static int getColorForNoteId(Context context, String noteId) {
        int color = SharePreferenceDB.getInstance().getColor(getColorKeyByNoteId(noteId));
        // A stored value of 0 counts as no stored color, so a saved 0 also falls back to the
        // id-based color.
        return color != 0 ? color : ContextCompat.getColor(context, getColorForId(noteId));
    }

    /**
     * 日程颜色的存储key
     */
    public static String getColorKeyByNoteId(String noteId) {
        return "color_" + noteId;
    }

    /**
     * 选择颜色的弹窗：选中后设置给view，并存储到key下
     */
    public static void chooseColor(Context context, final View view, final String key) {
        LinearLayout layout = new LinearLayout(context);
        // The dialog is created before the swatches so that each click listener can capture it and
        // dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(layout).create();
        for (int colorId : colorIds) {
            final int color = ContextCompat.getColor(context, colorId);
            View item = new View(context);
            item.setBackgroundColor(color);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.setBackgroundColor(color);
                    SharePreferenceDB.getInstance().setColor(key, color);
                    dialog.dismiss();
                }
            });
            // Width 0 with weight 1 makes the swatches share the row width equally, each 120
            // pixels tall.
            layout.addView(item, new LinearLayout.LayoutParams(0, 120, 1));
        }
        dialog.show();
    }
}
