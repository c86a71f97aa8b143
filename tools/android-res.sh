#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied the AARs
# to target/aar-files/{main,test}. It
#  1. unpacks each AAR to target/aars/<name>/ (test-only ones to target/test-aars/<name>/),
#  2. unzips their classes.jar and libs/*.jar into target/classes (test-only: target/test-classes),
#     which is how they reach the kotlinc/javac/surefire class paths,
#  3. links src/main/res with every AAR's res/ by Debian's aapt and writes R.java for the app
#     package and every library package that has resources (--extra-packages), the linked
#     resources apk target/resources.ap_ (with app + AAR assets packed in), which Robolectric reads
#     (binary resource mode) through com/android/tools/test_config.properties.
# usage: android-res.sh <basedir> <framework: an .apk, or a folder holding resources.arsc>
set -euo pipefail
B="$1"; FW="$2"; T="$B/target"
MANIFEST="$B/src/main/AndroidManifest.xml"
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
APP_PKG=$(pkg_of "$MANIFEST")

unpack() {  # <aar-files dir> <aars dir> <classes dir>
  rm -rf "$2"; mkdir -p "$2" "$3"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$2/$(basename "$f" .aar)"; mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      # keep META-INF/*.kotlin_module (Kotlin needs them for top-level functions); skip module-info
      if [ -f "$j" ]; then unzip -qqo "$j" -d "$3" -x module-info.class 'META-INF/versions/*' >/dev/null 2>&1 || [ $? -eq 11 ]; fi
    done
  done
}
unpack "$T/aar-files/main" "$T/aars" "$T/classes"
unpack "$T/aar-files/test" "$T/test-aars" "$T/test-classes"

# aapt2-only syntax in AAR resources that aapt 1 rejects:
#  <id name="x"/> -> <item type="id" name="x"/>;  format="..." on <attr name="android:..."/> (constraintlayout);
#  <dimen>30%</dimen> -> <item type="dimen" format="fraction">;
#  <macro name="m">value</macro> (material >= 1.7): inline every @macro/m, drop the definitions;
#  forward references "@id/x" to ids that a later file defines -> "@+id/x"
sed -i -E -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:)#\1\2#g' \
  -e 's#(<attr[^>]*name="android:[^"]*"[^>]*) format="[^"]*"#\1#g' \
  -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' "$T"/aars/*/res/values*/*.xml
grep -rlZ '"@id/' "$T"/aars/*/res --include='*.xml' --exclude-dir='values*' | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
sed -n -E 's#.*<macro name="([^"]+)">([^<]*)</macro>.*#s|@macro/\1\\b|\2|g#p' "$T"/aars/*/res/values*/*.xml > "$T/macros.sed"
if [ -s "$T/macros.sed" ]; then
  grep -rlZ -e '@macro/' -e '<macro ' "$T"/aars/*/res | xargs -0 -r sed -i -E -f "$T/macros.sed" -f "$T/macros.sed" -e '/<macro /d'
fi

# framework resources: a folder with resources.arsc (unpacked from android-all) is zipped once
if [ -d "$FW" ]; then
  [ -f "$FW.apk" ] || (cd "$FW" && jar cfM0 "$FW.apk" resources.arsc AndroidManifest.xml)
  FW="$FW.apk"
fi

res=(); pkgs=()
[ -d "$B/src/main/res" ] && res+=(-S "$B/src/main/res")   # first -S wins: the app overrides libraries
rm -rf "$T/merged-assets" "$T/generated-sources/r"; mkdir -p "$T/merged-assets" "$T/generated-sources/r"
for d in "$T"/aars/*/; do
  d="${d%/}"
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/merged-assets/"
  p=$(pkg_of "$d/AndroidManifest.xml")
  # com.google.android.gms.maps: its R class is src/main/java's copy (ids fixed by res/values/public.xml)
  if [ -s "$d/R.txt" ] && [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && [ "$p" != com.google.android.gms.maps ]; then pkgs+=("$p"); fi
done
[ -d "$B/src/main/assets" ] && cp -r "$B/src/main/assets/." "$T/merged-assets/"
# the embedded libraries' own R classes (all resources live in src/main/res)
pkgs+=(com.ixvoza.lib.seclibng com.ixvoza.smartlife.vpartner)
pkgs+=(com.ixvoza.idtmlib)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FW" "${res[@]}" -A "$T/merged-assets" \
  -J "$T/generated-sources/r" ${extra:+--extra-packages "$extra"} \
  -F "$T/resources.ap_"
echo "android-res: linked $(( ${#res[@]} / 2 )) res folders; R for $APP_PKG and ${#pkgs[@]} library packages"
python3 "$B/tools/trim-r.py" "$T/generated-sources/r" "$APP_PKG" "$T/aars"
echo "android-res: library R classes cut to their R.txt names ($(du -sh "$T/generated-sources/r" | cut -f1))"
