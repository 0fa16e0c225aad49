#!/usr/bin/env bash
# Android resources + AAR classes for a Maven build; run by exec-maven-plugin in generate-sources
# (cwd = project dir), right after dependency:copy-dependencies put every AAR into target/aar/.
# Run from the project root as build/android-res.sh.
# Needs: apt-get install -y aapt android-framework-res unzip   (+ libjarjar-java if jetify.rules exists)
#  1. unpack each AAR; classes.jar (+ libs/*.jar) -> target/classes, which is on the class path
#     of kotlinc, javac and surefire (Maven itself never puts an AAR on a class path);
#  2. patch the aapt2-only constructs in AAR res/ that aapt v1 rejects, and rename in their layouts the old
#     support-library widgets (as the jetifier does);
#  3. aapt: app R.java (final ids) + target/resources.ap_ (resources, manifest, assets); as the build
#     tools' manifest merger does, the merged manifest target/AndroidManifest.xml names the application id
#     (program M's, cl.evveria.release) and its version, while R keeps the source manifest's package;
#     one R.java per AAR package with the symbols of its R.txt and the app's ids;
#  4. com/android/tools/test_config.properties -> Robolectric uses resources.ap_ (binary mode).
set -euo pipefail
command -v aapt >/dev/null || { echo "android-res.sh: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
python3 build/sources.py
T=target; A=$T/aar; G=$T/generated-sources/r; M=src/main/AndroidManifest.xml
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
pkg_of() { grep -o -m1 'package="[^"]*"' "$1" | cut -d'"' -f2; }
rm -rf "$A/x" "$G" $T/classes  # classes of files since left out must not linger
mkdir -p "$A/x" "$G" $T/classes $T/test-classes/com/android/tools
S=(-S src/main/res); [ -d src/main/assets ] && S+=(-A src/main/assets)
# the R packages the code imports besides the manifest's, and AARs with res/ but no R.txt: a full R each
X=(com.oblera.scm.nextgenapp cl.evveria.ui cl.evveria.user cl.evveria.core)
for f in "$A"/*.aar; do
  d=$A/x/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d" && rm "$f"  # rm: after a version change the old AAR must not linger
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    # optional jetifier: rename old support-library classes as listed in ./jetify.rules (jarjar)
    if [ -f build/jetify.rules ] && unzip -p "$j" | grep -a -E 'android/support/(v4|v7|media|annotation)/' >/dev/null; then
      java -jar /usr/share/java/jarjar.jar process build/jetify.rules "$j" "$j.x" && mv "$j.x" "$j"
    fi
    unzip -qo "$j" -d $T/classes
  done
  [ -d "$d/assets" ] && S+=(-A "$d/assets")
  [ -d "$d/res" ] || continue
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's#<id name=\("[^"]*"\)/>#<item type="id" name=\1/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' \
    -e 's#<\(/\?\)android\.support\.v7\.widget\.RecyclerView#<\1androidx.recyclerview.widget.RecyclerView#g' \
    -e 's#<\(/\?\)android\.support\.v7\.widget\.#<\1androidx.appcompat.widget.#g' {} +  # the jetifier's renames in layouts
  S+=(-S "$d/res"); [ -f "$d/R.txt" ] || X+=("$(pkg_of "$d/AndroidManifest.xml")")
done
MM=$T/AndroidManifest.xml
sed '0,/package="[^"]*"/s//package="cl.evveria.release" android:versionCode="1" android:versionName="1.0.0"/' $M > $MM
aapt package -f -m --auto-add-overlay -M $MM --custom-package "$(pkg_of $M)" -I "$FW" "${S[@]}" \
  --min-sdk-version 21 --target-sdk-version 29 ${X[@]:+--extra-packages "$(IFS=:; echo "${X[*]}")"} \
  -J "$G" --output-text-symbols $T -F $T/resources.ap_
for d in "$A"/x/*; do
  [ -s "$d/R.txt" ] || continue
  p=$(pkg_of "$d/AndroidManifest.xml"); mkdir -p "$G/${p//.//}"
  awk -v pkg="$p" 'NR == FNR { want[$2 " " $3] = 1; next }
    want[$2 " " $3] {
      if ($2 != t) { printf "%s", (t == "" ? "package " pkg ";\npublic final class R {\n" : "  }\n"); t = $2
                     print "  public static final class " t " {" }
      v = $4; for (i = 5; i <= NF; i++) v = v " " $i
      print "    public static final int" ($1 == "int[]" ? "[] " : " ") $3 " = " v ";" }
    END { if (t != "") print "  }"; print "}" }' "$d/R.txt" $T/R.txt > "$G/${p//.//}/R.java"
done
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/$MM
android_custom_package=$(pkg_of $M)
P
