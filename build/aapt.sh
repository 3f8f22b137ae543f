#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar, puts its classes into target/classes, and
# compiles the app's resources over those of the AARs: R classes for the app and each library
# package, and target/resources.ap_, the resource package that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
res=(-S src/main/res)
packages=()
mkdir -p target/classes target/generated-sources/r
for file in target/aar/*.aar; do
    aar="${file%.aar}"
    rm -rf "$aar" && mkdir -p "$aar" && (cd "$aar" && jar xf "../$(basename "$file")")
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
        if [ -f "$jar" ]; then (cd target/classes && jar xf "../../$jar"); fi
    done
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        # This aapt reads ids declared as <item type="id">, not as <id>.
        find "$aar/res" -name '*.xml' -path '*values*' -exec sed -i 's#<id name=#<item type="id" name=#g' {} +
        res+=(-S "$aar/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I "$1" \
    -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"
