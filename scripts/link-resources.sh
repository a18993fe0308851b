#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AAR dependencies (copied to target/aars) into
# target/classes, links the app's res and assets with every AAR's res in one run of Debian's aapt
# (target/resources.ap_, which Robolectric reads) and compiles the generated R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf target/aar target/gen
mkdir -p target/aar target/gen target/classes
res_dirs=()
packages=()
for aar in target/aars/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes; fi
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 takes no <id name="x"/> shorthand in values
        find "$dir/res" -path '*/values*' -name '*.xml' \
            -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res_dirs+=(-S "$dir/res")
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
    -A src/main/assets -I "$framework" -J target/gen \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F target/resources.ap_
javac -nowarn -d target/classes $(find target/gen -name R.java)
