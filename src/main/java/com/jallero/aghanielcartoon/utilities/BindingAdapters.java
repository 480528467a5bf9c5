/*
 * Static helpers that fill Android views from model values. Glide loads images from a URL, a song
 * list's first song or a drawable name, each with its own transform and placeholder. Text setters
 * turn null, empty or missing input into fixed fallback text, and the icon and visibility setters
 * choose a state from a boolean or a LiveData value. No method keeps state of its own; format
 * reads the shared suffixes map to shorten large counts, and setCountText sends positive counts
 * through it.
 */
package com.jallero.aghanielcartoon.utilities;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.MutableLiveData;

import com.jallero.aghanielcartoon.R;
import com.jallero.aghanielcartoon.data.model.artist.Artist;
import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.data.model.song.SongWithArtists;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class BindingAdapters {

    /**
     * Thresholds for shortening counts, each keyed by the smallest value its suffix covers; format
     * uses floorEntry to pick the largest threshold not above the value. The map is filled once in
     * the static block and only read afterwards.
     */
    private static final NavigableMap<Long, String> suffixes =
            new TreeMap<>();

    static {
        suffixes.put(1_000L, "k");
        suffixes.put(1_000_000L, "M");
        suffixes.put(1_000_000_000L, "G");
        suffixes.put(1_000_000_000_000L, "T");
        suffixes.put(1_000_000_000_000_000L, "P");
        suffixes.put(1_000_000_000_000_000_000L, "E");
    }

    /**
     * A null or empty url is replaced by the fixed string "image" so Glide always gets a non-empty
     * model. The placeholder shows while loading and again if the load fails, and fitCenter scales
     * the image inside the view without cropping.
     */
    public static void setImageViewFromUrl(ImageView imageView, String url) {
        String finalUrl = "";
        if (TextUtils.isEmpty(url)) {
            finalUrl = "image";
        } else {
            finalUrl = url;
        }
        Glide.with(imageView)
                .load(finalUrl)
                .fitCenter()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(imageView);
    }

    /**
     * Uses the same url fallback, but crops the image to fill the view and then rounds its corners
     * with a 25-pixel radius; the transforms apply in order, so the corners are cut from the
     * cropped result.
     */
    public static void setArtistImageViewFromUrl(ImageView imageView, String url) {
        String finalUrl = "";
        if (TextUtils.isEmpty(url)) {
            finalUrl = "image";
        } else {
            finalUrl = url;
        }
        Glide.with(imageView)
                .load(finalUrl)
                .transform(new CenterCrop(), new RoundedCorners(25))
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(imageView);
    }

    /**
     * Fits the image, then crops it to a circle, and shows the artist placeholder both while
     * loading and on error.
     */
    public static void setCircleImageViewFromUrl(ImageView imageView, String url) {
        String finalUrl = "";
        if (TextUtils.isEmpty(url)) {
            finalUrl = "image";
        } else {
            finalUrl = url;
        }
        Glide.with(imageView)
                .load(finalUrl)
                .fitCenter()
                .circleCrop()
                .placeholder(R.drawable.ic_artist_placeholder)
                .error(R.drawable.ic_artist_placeholder)
                .into(imageView);
    }

    /**
     * The first song's image stands for the whole playlist; a null or empty list falls back to
     * "image".
     */
    public static void setPlaylistImageViewFromUrl(ImageView imageView, List<Song> songList) {
        String finalUrl = "";
        if (songList != null && songList.size() > 0)
            finalUrl = songList.get(0).getImageUrl();
        else
            finalUrl = "image";

        Glide.with(imageView)
                .load(finalUrl)
                .fitCenter()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(imageView);
    }

    /**
     * Same rule as setPlaylistImageViewFromUrl, but reads the URL through each entry's song field
     * and shows the playlist icon instead.
     */
    public static void setPlaylistSongsWithArtistsImageViewFromUrl(ImageView imageView, List<SongWithArtists> songList) {
        String finalUrl = "";
        if (songList != null && songList.size() > 0)
            finalUrl = songList.get(0).song.getImageUrl();
        else
            finalUrl = "image";

        Glide.with(imageView)
                .load(finalUrl)
                .fitCenter()
                .placeholder(R.drawable.ic_playlist)
                .error(R.drawable.ic_playlist)
                .into(imageView);
    }

    /**
     * Looks up a drawable whose resource name equals subCategoryName in this app's package. With
     * an empty name or no context the view is left untouched and keeps its previous image.
     */
    public static void setImageView(ImageView imageView, String subCategoryName) {
        Context context = imageView.getContext();
        if (!TextUtils.isEmpty(subCategoryName) && context != null) {
            int resId = context.getResources().getIdentifier(subCategoryName, "drawable", context.getPackageName());
            Glide.with(imageView)
                    .load(resId)
                    .fitCenter()
                    .into(imageView);
        }
    }

    /**
     * Every hyphen becomes a line break, e.g. "a-b-c" shows as three lines; null or empty text
     * clears the view.
     */
    public static void setCartoonText(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) textView.setText(text.replace("-", "\n"));
        else textView.setText("");
    }

    public static void setText(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) textView.setText(text);
        else textView.setText("");
    }

    /**
     * Writes an Arabic song count: a singular phrase for 1, the dual form for 2, and otherwise the
     * number followed by the plural word, e.g. 5 gives "5 أغاني". A null or empty list shows a
     * no-songs-yet message.
     */
    public static void setPlaylistSizeText(TextView textView, List<Song> songList) {
        if (songList != null && songList.size() > 0) {
            switch (songList.size()) {
                case 1: {
                    textView.setText("أغنية واحدة");
                    break;
                }
                case 2: {
                    textView.setText("أغنيتان");
                    break;
                }
                default: {
                    textView.setText(String.format("%s أغاني", songList.size()));
                }
            }
        } else textView.setText("لم تضف أغاني بعد");

    }

    /**
     * Same wording rules as setPlaylistSizeText, counted over SongWithArtists entries.
     */
    public static void setPlaylistSongWithArtistsSizeText(TextView textView, List<SongWithArtists> songList) {
        if (songList != null && songList.size() > 0) {
            switch (songList.size()) {
                case 1: {
                    textView.setText("أغنية واحدة");
                    break;
                }
                case 2: {
                    textView.setText("أغنيتان");
                    break;
                }
                default: {
                    textView.setText(String.format("%s أغاني", songList.size()));
                }
            }
        } else textView.setText("لم تضف أغاني بعد");

    }

    /**
     * Joins the artist names with " - " between them, e.g. artists A and B give "A - B". A null
     * list, or one that joins to an empty string such as an empty list, shows the Arabic word for
     * unknown.
     */
    public static void setArtistsText(TextView textView, List<Artist> artistList) {
        if (artistList != null) {
            StringBuilder names = new StringBuilder("");
            for (int i = 0; i < artistList.size(); i++) {
                names.append(artistList.get(i).getName());
                if (i < artistList.size() - 1) names.append(" - ");
            }
            if (!TextUtils.isEmpty(names.toString())) textView.setText(names.toString());
            else textView.setText("غير معروف");
        } else {
            textView.setText("غير معروف");
        }
    }

    public static void setIconImage(AppCompatImageView imageView, boolean isAddedToFavorite) {
        if (isAddedToFavorite) {
            imageView.setImageResource(R.drawable.ic_favorite);
        } else {
            imageView.setImageResource(R.drawable.ic_song_favorite_border);
        }
    }

    /**
     * Picks between two resource ids by isEnabled; the overloads below do the same for Drawables
     * and for ImageButton.
     */
    public static void setEnabledAndDisabledImage(AppCompatImageView imageView, int enabledImage, int disabledImage, boolean isEnabled) {
        if (isEnabled) {
            imageView.setImageResource(enabledImage);
        } else {
            imageView.setImageResource(disabledImage);
        }
    }

    public static void setEnabledAndDisabledImage(AppCompatImageView imageView, Drawable enabledImage, Drawable disabledImage, boolean isEnabled) {
        if (isEnabled) {
            imageView.setImageDrawable(enabledImage);
        } else {
            imageView.setImageDrawable(disabledImage);
        }
    }

    public static void setEnabledAndDisabledImage(ImageButton imageButton, int enabledImage, int disabledImage, boolean isEnabled) {
        if (isEnabled) {
            imageButton.setImageResource(enabledImage);
        } else {
            imageButton.setImageResource(disabledImage);
        }
    }

    public static void setEnabledAndDisabledImage(ImageButton imageButton, Drawable enabledImage, Drawable disabledImage, boolean isEnabled) {
        if (isEnabled) {
            imageButton.setImageDrawable(enabledImage);
        } else {
            imageButton.setImageDrawable(disabledImage);
        }
    }

    /**
     * Falls back in order: text, then placeHolderText, then an empty string, skipping each one
     * that is null or empty.
     */
    public static void setTextWithPlaceHolder(TextView textView, String text, String placeHolderText) {
        if (!TextUtils.isEmpty(text)) textView.setText(text);
        else {
            if (!TextUtils.isEmpty(placeHolderText)) textView.setText(placeHolderText);
            else textView.setText("");
        }
    }

    public static void setRadioGroupSelectedIndex(RadioGroup radioGroup, int index) {
        // radio button tags are 1-based
        index += 1;
        // After the shift, an index of -1 becomes 0 and is skipped, so no button gets checked and
        // the current selection stays; index 0 looks up the button tagged "1".
        if (index > 0) {
            final RadioButton radioButton = radioGroup.findViewWithTag(String.valueOf(index));
            // Tags are compared as strings, and an index with no matching button is ignored.
            if (radioButton != null) radioGroup.check(radioButton.getId());
        }
    }

    /**
     * A null LiveData value counts as not loading. GONE removes the bar from the layout, unlike
     * the INVISIBLE used by setTextViewVisibility.
     */
    public static void setVisibility(ProgressBar progressBar, MutableLiveData<Boolean> loadingLiveData) {
        boolean loading = loadingLiveData.getValue() != null && loadingLiveData.getValue();
        if (loading)
            progressBar.setVisibility(View.VISIBLE);
        else
            progressBar.setVisibility(View.GONE);
    }

    /**
     * INVISIBLE keeps the view's space when the text is empty, so the views around it do not
     * shift.
     */
    public static void setTextViewVisibility(View view, String text) {
        if (!TextUtils.isEmpty(text))
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.INVISIBLE);
    }

    /**
     * Null, zero and negative counts all show "0"; only positive counts reach format.
     */
    public static void setCountText(TextView textView, Long count) {
        if (count != null && count > 0)
            textView.setText(format(count));
        else
            textView.setText("0");
    }

    /**
     * Shortens a count to a leading number plus a suffix. Traces: 1234 picks 1000/"k", truncated
     * is 123, and 1.23 differs from 1, giving "1.23k". 1000 gives truncated 100 with no decimal,
     * so "1k". 123456 gives truncated 12345, which is 1000 or more, so the decimals are dropped
     * and the result is "123k".
     */
    public static String format(long value) {
        //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) return format(Long.MIN_VALUE + 1);
        // Negative values are formatted by magnitude and then prefixed, e.g. -1500 gives "-1.5k".
        if (value < 0) return "-" + format(-value);
        if (value < 1000) return Long.toString(value); //deal with easy case

        Map.Entry<Long, String> e = suffixes.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        long truncated = value / (divideBy / 100); //the number part of the output times 100
        // Decimals appear only when the leading part is below 10 (truncated under 1000) and the
        // hundredths are not both zero. Printing the double drops trailing zeros, so 150 gives
        // "1.5".
        boolean hasDecimal = truncated < 1000 && (truncated / 100d) != (truncated / 100);
        return hasDecimal ? (truncated / 100d) + suffix : (truncated / 100) + suffix;
    }
}
