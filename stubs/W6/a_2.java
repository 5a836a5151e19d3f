// Stand-in for an obfuscated SDK-internal class W6.a_2 (not served): only the dialog host type the
// app's merged SettingsOrDeleteGroupDialogListener hands to Yandex's qv.e; it holds nothing.
package W6;

public class a_2 {
}
