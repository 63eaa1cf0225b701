/*
 * Stand-in for TextFieldBoxes' ExtendedEditText (studio.carbonylgroup.textfieldboxes): only what
 * the app calls, which is EditText's own API.
 */
package studio.carbonylgroup.textfieldboxes;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class ExtendedEditText extends AppCompatEditText {

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
