package com.jallero.aghanielcartoon.lyrics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jallero.aghanielcartoon.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows the lines of an .lrc file centred on the line of the current playback time, which is drawn
 * in the accent colour. Without lines it shows the label instead.
 */
public class LyricsView extends View {

    // [mm:ss], [mm:ss.x], [mm:ss.xx] or [mm:ss.xxx]; a line may carry several of them
    private static final Pattern TIME_PATTERN = Pattern.compile("\\[(\\d{1,2}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");

    private final List<LrcLine> lines = new ArrayList<>();
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentLine = -1;
    private String label = "";

    public LyricsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setColor(0xFF757575);
        currentPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        setTextSize(20);
    }

    /**
     * Reads the lines of the file sorted by time. A null or unreadable file leaves no lines.
     */
    public void loadLrc(@Nullable File lrcFile) {
        lines.clear();
        currentLine = -1;
        if (lrcFile != null) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(lrcFile), StandardCharsets.UTF_8))) {
                String row;
                while ((row = reader.readLine()) != null) {
                    parseRow(row);
                }
            } catch (IOException e) {
                lines.clear();
            }
            Collections.sort(lines, (first, second) -> Long.compare(first.time, second.time));
        }
        invalidate();
    }

    private void parseRow(String row) {
        Matcher matcher = TIME_PATTERN.matcher(row);
        List<Long> times = new ArrayList<>();
        int textStart = 0;
        // the time tags lead the row, the text follows the last of them
        while (matcher.find() && matcher.start() == textStart) {
            long time = (Long.parseLong(matcher.group(1)) * 60 + Long.parseLong(matcher.group(2))) * 1000;
            String fraction = matcher.group(3);
            if (fraction != null) {
                // .5 is 500 ms, .05 is 50 ms, .005 is 5 ms
                time += Long.parseLong(fraction) * (long) Math.pow(10, 3 - fraction.length());
            }
            times.add(time);
            textStart = matcher.end();
        }
        String text = row.substring(textStart).trim();
        for (long time : times) {
            lines.add(new LrcLine(time, text));
        }
    }

    /**
     * Marks the last line whose time is not after the given playback time, in milliseconds.
     */
    public void updateTime(long time) {
        int line = -1;
        for (int i = 0; i < lines.size() && lines.get(i).time <= time; i++) {
            line = i;
        }
        if (line != currentLine) {
            currentLine = line;
            invalidate();
        }
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        normalPaint.setTypeface(typeface);
        currentPaint.setTypeface(typeface);
        invalidate();
    }

    /**
     * The size is in sp.
     */
    public void setTextSize(float size) {
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        normalPaint.setTextSize(textSize);
        currentPaint.setTextSize(textSize);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        if (lines.isEmpty()) {
            if (!TextUtils.isEmpty(label))
                canvas.drawText(label, centerX, centerY, normalPaint);
            return;
        }
        // before the first line the list starts at the centre
        float lineHeight = normalPaint.getFontSpacing() * 1.5f;
        int anchor = Math.max(currentLine, 0);
        for (int i = 0; i < lines.size(); i++) {
            float y = centerY + (i - anchor) * lineHeight;
            if (y < -lineHeight || y > getHeight() + lineHeight) continue;
            canvas.drawText(lines.get(i).text, centerX, y, i == currentLine ? currentPaint : normalPaint);
        }
    }

    private static class LrcLine {
        final long time;
        final String text;

        LrcLine(long time, String text) {
            this.time = time;
            this.text = text;
        }
    }
}
