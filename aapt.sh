#!/usr/bin/env bash
# Build step called by pom.xml: unpacks the AARs' classes into target/classes, links the app's and
# the libraries' resources with Debian's aapt2 into target/resources.apk (ids pinned to R.java),
# generates the libraries' R classes and tells Robolectric where the apk is.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target W=$PWD/target/res-work FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$W" "$T/generated-sources/r"
mkdir -p "$W/flat" "$T/generated-sources/r" "$T/classes/com/android/tools"
awk '/static final class/ {t = $5} /static final int/ {sub(";", "", $7); printf "solberex.animalsquiz:%s/%s = 0x%x\n", t, $5, $7}' \
    src/main/java/solberex/animalsquiz/R.java > "$W/ids.txt"
overlays=() packages=()
for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$W/$name"
    [ -f "$W/$name/classes.jar" ] && unzip -q -o "$W/$name/classes.jar" -d "$T/classes"
    if [ -d "$W/$name/res" ] && [ -n "$(ls -A "$W/$name/res")" ]; then
        aapt2 compile --dir "$W/$name/res" -o "$W/flat/$name.zip"
        overlays+=(-R "$W/flat/$name.zip")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$W/$name/AndroidManifest.xml" | head -1)")
    fi
done
aapt2 compile --dir src/main/res -o "$W/flat/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I "$FW" --manifest src/main/AndroidManifest.xml -A src/main/assets --auto-add-overlay \
    --stable-ids "$W/ids.txt" --java "$T/generated-sources/r" --extra-packages "$extra" \
    "${overlays[@]}" -R "$W/flat/app.zip" -o "$T/resources.apk"
rm -r "$T/generated-sources/r/solberex"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" \
    "$T/resources.apk" > "$T/classes/com/android/tools/test_config.properties"
