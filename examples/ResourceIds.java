/*
 * Prints the generated resource ids as eight-digit hex, including the id a styleable array holds
 * at its index, printed next to the matching attr id so both can be compared.
 */
import com.altevik.activities.R;

public class ResourceIds {
    public static void main(String[] args) {
        System.out.printf("R.layout.activity_main = 0x%08x%n", R.layout.activity_main);
        System.out.printf("R.string.about_us = 0x%08x%n", R.string.about_us);
        System.out.printf("R.id.webview = 0x%08x%n", R.id.webview);
        System.out.printf("R.drawable.arrow = 0x%08x%n", R.drawable.arrow);
        System.out.printf("R.styleable.LabelView[R.styleable.LabelView_textSize] = 0x%08x, R.attr.textSize = 0x%08x%n",
                R.styleable.LabelView[R.styleable.LabelView_textSize], R.attr.textSize);
    }
}
