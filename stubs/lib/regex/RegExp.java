// Regex matcher the app names lib.regex.RegExp; match is whole-string, as the password rule \w{4,12} ("4 to 12") needs.
package lib.regex;

import java.util.regex.Pattern;

public class RegExp {
    private final Pattern pattern;
    public RegExp(String regex) { pattern = Pattern.compile(regex); }
    public boolean match(String s) { return pattern.matcher(s).matches(); }
}
