#!/bin/bash
# Run by Maven (generate-sources). Unpacks the AARs that Maven copied to target/aarfiles: their classes go to
# target/classes, their res folders to aapt. aapt makes R for the app, the framework modules and the AARs'
# packages, and the resource APK that Robolectric loads through com/android/tools/test_config.properties.
set -e
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
extra=com.dalmenex:com.pelrania.myutils
res_args=()
for f in "$target"/aarfiles/*.aar; do
    dir=$target/aar/$(basename "$f" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$f")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$j" ] && (cd "$target/classes" && jar xf "$j")
    done
    if [ -s "$dir/R.txt" ]; then
        extra=$extra:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    fi
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done
rm -rf "$target/classes/META-INF"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.braneno.jinli.event
PROPS
