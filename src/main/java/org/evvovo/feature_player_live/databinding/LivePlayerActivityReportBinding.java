/*
 * Gives the report screen's layout typed, final fields so callers reach its views without further
 * lookups. Both inflate methods inflate the layout and end in bind, and a caller that already
 * holds an inflated root can call bind directly. bind looks up nine required child views in a
 * fixed order and wraps the included title bar in its own binding. It then builds the instance
 * through the private constructor. The first view it cannot find stops the process with an
 * exception that names that id, so a returned binding always has every field filled.
 */
package org.evvovo.feature_player_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import org.evvovo.feature_base.databinding.LayoutTitleBarBinding;
import org.evvovo.feature_player_live.R;

public final class LivePlayerActivityReportBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to LinearLayoutCompat, so a root of
   * any other type fails with ClassCastException once all lookups have passed.
   */
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etContactInformation;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etDesc;

  /**
   * Holds the nested binding of the included title bar rather than a View, so the title bar's own
   * views are reached through the fields of that binding.
   */
  @NonNull
  public final LayoutTitleBarBinding includeTitle;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llContactInformation;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final ShapeTextView tvCommit;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRemaining;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTvName;

  /**
   * Private, so instances only come from bind, which has already checked each of these arguments
   * for null.
   */
  private LivePlayerActivityReportBinding(
      @NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @NonNull androidx.appcompat.widget.AppCompatEditText etContactInformation,
      @NonNull androidx.appcompat.widget.AppCompatEditText etDesc,
      @NonNull LayoutTitleBarBinding includeTitle,
      @NonNull androidx.appcompat.widget.LinearLayoutCompat llContactInformation,
      @NonNull RecyclerView rvImages, @NonNull RecyclerView rvQuestion,
      @NonNull ShapeTextView tvCommit,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvRemaining,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvTvName) {
    this.rootView = rootView;
    this.etContactInformation = etContactInformation;
    this.etDesc = etDesc;
    this.includeTitle = includeTitle;
    this.llContactInformation = llContactInformation;
    this.rvImages = rvImages;
    this.rvQuestion = rvQuestion;
    this.tvCommit = tvCommit;
    this.tvRemaining = tvRemaining;
    this.tvTvName = tvTvName;
  }

  @Override
  @NonNull
  public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here;
    // attaching is done by hand in the next step. A true flag needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.live_player_activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerActivityReportBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in declaration order and stop at the first miss. With both etDesc and rvImages
    // absent, id still holds etDesc's id when the block exits, so the message names only etDesc.
    missingId: {
      id = R.id.etContactInformation;
      androidx.appcompat.widget.AppCompatEditText etContactInformation = ViewBindings.findChildViewById(rootView, id);
      if (etContactInformation == null) {
        break missingId;
      }

      id = R.id.etDesc;
      androidx.appcompat.widget.AppCompatEditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      // The include is found as a plain View first, so a missing include is reported under
      // includeTitle's id before the title bar's binding is built from it.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_includeTitle = LayoutTitleBarBinding.bind(includeTitle);

      id = R.id.llContactInformation;
      androidx.appcompat.widget.LinearLayoutCompat llContactInformation = ViewBindings.findChildViewById(rootView, id);
      if (llContactInformation == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rvQuestion;
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      ShapeTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvRemaining;
      androidx.appcompat.widget.AppCompatTextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tvTvName;
      androidx.appcompat.widget.AppCompatTextView tvTvName = ViewBindings.findChildViewById(rootView, id);
      if (tvTvName == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, so each constructor argument meets
      // its NonNull mark.
      return new LivePlayerActivityReportBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView,
          etContactInformation, etDesc, binding_includeTitle, llContactInformation, rvImages,
          rvQuestion, tvCommit, tvRemaining, tvTvName);
    }
    // getResourceName turns the int id into its full resource name for the message; an id these
    // resources do not know would throw Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
