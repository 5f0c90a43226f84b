/*
 * Supplies a color as a zero-argument Kotlin function: the index fixed at construction picks the
 * blue or gray resource, resolved against the stored context on each call.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColorProvider extends Lambda implements Function0 {
  public ColorProvider(int i, Object context) {
    // Passes arity zero to the Kotlin lambda base, matching Function0.
    super(0);
    colorIndex = i;
    this.context = context;
  }

  // Resolves the color for the selected index against the held context
  @Override
  public final Object invoke() {
    int i = colorIndex;
    if (i == 0) {
      return ContextCompat.getColor((Context)context, com.dream.magic.groupchat.bts.R.color.blue);
    } else if (i == 1) {
      return ContextCompat.getColor((Context)context, com.dream.magic.groupchat.bts.R.color.gray);
    }
    // Any index other than 0 or 1 reaches this line, and throwing null raises a
    // NullPointerException.
    throw null;
  }

  public final int colorIndex;
  public final Object context;
}
