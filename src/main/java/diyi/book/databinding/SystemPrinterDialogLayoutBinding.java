/*
 * Binds system_printer_dialog_layout to typed fields: a close ImageView, three TextViews, a
 * RecyclerView and two nested ConstraintLayouts under a ConstraintLayout root. Both inflate
 * overloads lead into bind. bind resolves every child by ID before building the binding, and the
 * constructor is private and called only there. So a binding is returned only when all seven views
 * were found.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class SystemPrinterDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closePrintDialog;

  @NonNull
  public final TextView noPrinter;

  @NonNull
  public final TextView printText;

  @NonNull
  public final RecyclerView printerRecycleView;

  @NonNull
  public final ConstraintLayout recommendParent;

  @NonNull
  public final ConstraintLayout systemPrint;

  @NonNull
  public final TextView title;

  private SystemPrinterDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closePrintDialog, @NonNull TextView noPrinter,
      @NonNull TextView printText, @NonNull RecyclerView printerRecycleView,
      @NonNull ConstraintLayout recommendParent, @NonNull ConstraintLayout systemPrint,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closePrintDialog = closePrintDialog;
    this.noPrinter = noPrinter;
    this.printText = printText;
    this.printerRecycleView = printerRecycleView;
    this.recommendParent = recommendParent;
    this.systemPrint = systemPrint;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemPrinterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemPrinterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the inflater returns the layout root rather
    // than the parent. The manual addView below then does the attaching, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.system_printer_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemPrinterDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups go from closePrintDialog to title in this order. If both noPrinter and title were
      // missing, the error would name noPrinter.
      id = R.id.closePrintDialog;
      ImageView closePrintDialog = rootView.findViewById(id);
      if (closePrintDialog == null) {
        break missingId;
      }

      id = R.id.noPrinter;
      TextView noPrinter = rootView.findViewById(id);
      if (noPrinter == null) {
        break missingId;
      }

      id = R.id.printText;
      TextView printText = rootView.findViewById(id);
      if (printText == null) {
        break missingId;
      }

      id = R.id.printerRecycleView;
      // findViewById is generic and takes its type from the variable. A view with this ID that is
      // not a RecyclerView fails with ClassCastException at this assignment instead of producing
      // null.
      RecyclerView printerRecycleView = rootView.findViewById(id);
      if (printerRecycleView == null) {
        break missingId;
      }

      id = R.id.recommendParent;
      ConstraintLayout recommendParent = rootView.findViewById(id);
      if (recommendParent == null) {
        break missingId;
      }

      id = R.id.systemPrint;
      ConstraintLayout systemPrint = rootView.findViewById(id);
      if (systemPrint == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and it is cast only after all seven lookups have
      // succeeded.
      return new SystemPrinterDialogLayoutBinding((ConstraintLayout) rootView, closePrintDialog,
          noPrinter, printText, printerRecycleView, recommendParent, systemPrint, title);
    }
    // id still holds the ID of the lookup that failed, since each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
