/*
 * Binds the net simulate dialog layout: a button, three edit fields, three radio buttons with
 * their group, two switches and three text views under a ConstraintLayout root. Inflation passes
 * the root to bind, which finds all thirteen children by ID in field order. It fails fast on the
 * first absent one with a NullPointerException naming it. Callers then read the public final
 * fields directly, and the class holds no state beyond these references.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class DialogNetSimulateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btn;

    @NonNull
    public final EditText edit1;

    @NonNull
    public final EditText edit2;

    @NonNull
    public final EditText edit3;

    /**
     * Read from R.id.radio_btn1, so the layout ID is in underscore form while the field is camel
     * case. The same holds for radioBtn2, radioBtn3, radioGroup and switcherRequest.
     */
    @NonNull
    public final RadioButton radioBtn1;

    @NonNull
    public final RadioButton radioBtn2;

    @NonNull
    public final RadioButton radioBtn3;

    /**
     * Looked up after the three radio buttons, so when a button and the group are both absent, the
     * button's ID is the one reported.
     */
    @NonNull
    public final RadioGroup radioGroup;

    /**
     * Uses the framework Switch class, so the cast in bind fails with ClassCastException if the
     * layout puts a different switch widget under R.id.switcher.
     */
    @NonNull
    public final Switch switcher;

    @NonNull
    public final Switch switcherRequest;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    /**
     * Private, so bind is the only way to get an instance and every field is non-null once built.
     */
    private DialogNetSimulateBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn,
            @NonNull EditText edit1, @NonNull EditText edit2, @NonNull EditText edit3,
            @NonNull RadioButton radioBtn1, @NonNull RadioButton radioBtn2,
            @NonNull RadioButton radioBtn3, @NonNull RadioGroup radioGroup,
            @NonNull Switch switcher, @NonNull Switch switcherRequest, @NonNull TextView text1,
            @NonNull TextView text2, @NonNull TextView text3) {
        this.rootView = rootView;
        this.btn = btn;
        this.edit1 = edit1;
        this.edit2 = edit2;
        this.edit3 = edit3;
        this.radioBtn1 = radioBtn1;
        this.radioBtn2 = radioBtn2;
        this.radioBtn3 = radioBtn3;
        this.radioGroup = radioGroup;
        this.switcher = switcher;
        this.switcherRequest = switcherRequest;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNetSimulateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attaching off and adds the root to parent itself only when attachToParent is
     * true. Passing true with a null parent throws NullPointerException from addView.
     */
    @NonNull
    public static DialogNetSimulateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_net_simulate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id before calling findViewById, so a null result that breaks out of the
     * labeled block leaves id pointing at the absent view. The return inside the block is reached
     * only if all thirteen were found.
     */
    @NonNull
    public static DialogNetSimulateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn;
            Button btn = (Button) rootView.findViewById(id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.edit1;
            EditText edit1 = (EditText) rootView.findViewById(id);
            if (edit1 == null) {
                break missingId;
            }

            id = R.id.edit2;
            EditText edit2 = (EditText) rootView.findViewById(id);
            if (edit2 == null) {
                break missingId;
            }

            id = R.id.edit3;
            EditText edit3 = (EditText) rootView.findViewById(id);
            if (edit3 == null) {
                break missingId;
            }

            id = R.id.radio_btn1;
            RadioButton radioBtn1 = (RadioButton) rootView.findViewById(id);
            if (radioBtn1 == null) {
                break missingId;
            }

            id = R.id.radio_btn2;
            RadioButton radioBtn2 = (RadioButton) rootView.findViewById(id);
            if (radioBtn2 == null) {
                break missingId;
            }

            id = R.id.radio_btn3;
            RadioButton radioBtn3 = (RadioButton) rootView.findViewById(id);
            if (radioBtn3 == null) {
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.switcher;
            Switch switcher = (Switch) rootView.findViewById(id);
            if (switcher == null) {
                break missingId;
            }

            id = R.id.switcher_request;
            Switch switcherRequest = (Switch) rootView.findViewById(id);
            if (switcherRequest == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = (TextView) rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = (TextView) rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text3;
            TextView text3 = (TextView) rootView.findViewById(id);
            if (text3 == null) {
                break missingId;
            }

            return new DialogNetSimulateBinding((ConstraintLayout) rootView, btn, edit1, edit2,
                    edit3, radioBtn1, radioBtn2, radioBtn3, radioGroup, switcher, switcherRequest,
                    text1, text2, text3);
        }
        // For example, with btn, edit1 and edit2 present and edit3 absent, the break happens at
        // the edit3 check, id is R.id.edit3, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
