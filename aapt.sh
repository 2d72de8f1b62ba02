#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AndroidX AARs that copy-dependencies put in
# target/aars (their classes into target/classes) and has Debian's aapt make R.java for the app
# and each library, and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
unpacked=target/aars-unpacked
generated=target/generated-sources/r
rm -rf "$unpacked" "$generated"
mkdir -p "$unpacked" "$generated" target/classes
libraries=()
packages=()
for aar in target/aars/*.aar; do
    dir="$unpacked/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d target/classes
    fi
    if [ -d "$dir/res" ]; then
        # aapt v1 has no <id> tag
        find "$dir/res" -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"[^>]*/>#<item type="id" name="\1"/>#g' {} +
        libraries+=(-S "$dir/res")
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
aapt package -f -m -J "$generated" -M src/main/AndroidManifest.xml -S src/main/res "${libraries[@]}" \
    --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -F target/laguminangterbaru.ap_
