// ML Kit's language tag under its minified name (stand-in): a is the language, d the language to
// fall back on (none here); a(wanted, offered) scores a match, 0 for another language.
package ja;

import java.util.Locale;

public class j {
    public final String tag;
    public final String a;
    public final String d;

    public j(String tag) {
        this.tag = tag;
        this.a = Locale.forLanguageTag(tag).getLanguage();
        this.d = null;
    }

    public static int a(j wanted, j offered) {
        if (!wanted.a.equals(offered.a)) {
            return 0;
        }
        return wanted.tag.equalsIgnoreCase(offered.tag) ? 2 : 1;
    }
}
