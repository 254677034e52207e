#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path,
# links the app's and the libraries' resources with aapt (R for every package, and the
# resource package Robolectric loads).
# Usage: prepare.sh <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")/.."
framework="$1"
target=target
rm -rf "$target/aar" "$target/generated-sources/r" "$target/assets"
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt 1 (API 29) reads neither <id name=>, a format on android: attributes,
        # @id/ references to ids that a library declares nowhere else, nor android:lStar.
        find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
            -e 's/<id name=/<item type="id" name=/g' \
            -e 's/(<attr name="android:[A-Za-z]+") format="[^"]*"/\1/g' \
            -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
            -e 's/<attr name="android:lStar"[^>]*\/>//g' \
            -e 's/<item name="android:lStar">[^<]*<\/item>//g' {} +
        find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -E \
            -e 's/"@id\//"@+id\//g' -e 's/ android:lStar="[^"]*"//g' {} +
        res_args+=(-S "$dir/res")
        pkg=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        [ -n "$pkg" ] && packages+=("$pkg")
    fi
done

# The assets, with the setting that points the app at the backend replacement on a free loopback
# port of this machine (ApiConstants.PREPROD_FILE_NAME); test/.../LocalBackend starts it there.
cp -r src/main/assets "$target/assets"
port=$(python3 -c 'import socket; s = socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
echo "http://127.0.0.1:$port/api/v1/" > "$target/assets/preprod_config.txt"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -A "$target/assets" -I "$framework" \
    -J "$target/generated-sources/r" --extra-packages "$extra" \
    -F "$target/resources.ap_"

# The framework that aapt links against has no android:lStar, so the styleable index that the
# libraries read for it points at their own lStar attribute, which no resource sets either.
find "$target/generated-sources/r" -name R.java -exec sed -i -E \
    's/^( *public static final int )([A-Za-z]+)_lStar = ([0-9]+);/&\n\1\2_android_lStar = \3;/' {} +
here=$(pwd)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$here/$target/resources.ap_
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_merged_assets=$here/$target/assets
android_custom_package=by.com.bratetra.facesim
PROPS
