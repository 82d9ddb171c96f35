#!/usr/bin/env bash
# Run by Maven (pom.xml) after it copies the AARs into TARGET/aar: puts each AAR's classes on the
# class path, links the app's resources with theirs through Debian's aapt into TARGET/app.apk and
# the R classes, and writes Robolectric's test_config.properties.
set -euo pipefail
target=$1
app=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen"

for aar in "$target"/aar/*/*.aar; do
    rm -rf "${aar%.aar}" && unzip -qo "$aar" -d "${aar%.aar}"
done
for jar in "$target"/aar/main/*/classes.jar; do unzip -qo "$jar" -d "$target/classes"; done
for jar in "$target"/aar/test/*/classes.jar; do unzip -qo "$jar" -d "$target/test-classes"; done

args=() packages=()
for aar in "$target"/aar/main/*/; do
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    [ -d "$aar/res" ] || continue
    # Debian's aapt rejects the short form <id name="x"/>.
    find "$aar/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    args+=(-S "$aar/res")
done

aapt package -f -m --auto-add-overlay --non-constant-id \
    -M "$app/src/main/AndroidManifest.xml" -S "$app/src/main/res" "${args[@]}" -A "$app/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/app.apk" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_resource_apk=$target/app.apk
android_merged_manifest=$app/src/main/AndroidManifest.xml
android_merged_assets=$app/src/main/assets
android_custom_package=com.oblelio.PrecureGame
PROPERTIES
