// Stand-in for the rating-prompt library's dialog (shrunk name; not served): shows the builder's
// icon, title and a rating bar with its two buttons; the positive one reports the rating (and
// whether it reached the threshold), then each button hands the dialog to its callback.
package C3;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public final class c_2 extends Dialog {
    public final a_2 a;

    public c_2(Context context, a_2 builder) {
        super(context);
        this.a = builder;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (builder.p != null) {
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(builder.p);
            content.addView(icon);
        }
        TextView title = new TextView(context);
        title.setText(builder.b);
        content.addView(title);
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        content.addView(ratingBar);
        Button positive = new Button(context);
        positive.setText(builder.c);
        positive.setOnClickListener(v -> {
            float rating = ratingBar.getRating();
            if (builder.t != null) {
                builder.t.invoke(rating, rating >= builder.w);
            }
            if (builder.u != null) {
                builder.u.invoke(this);
            }
        });
        content.addView(positive);
        Button negative = new Button(context);
        negative.setText(builder.d);
        negative.setOnClickListener(v -> {
            if (builder.v != null) {
                builder.v.invoke(this);
            }
        });
        content.addView(negative);
        setContentView(content);
    }
}
