#!/usr/bin/env bash
# Unpacks the AndroidX .aar dependencies (classes onto the classpath) and compiles the resources
# with Debian's aapt: one R per package, and the resources.ap_ that Robolectric loads.
set -euo pipefail
out=$1
cd "$(dirname "$0")/.."
res=(-S src/main/res)
pkgs=()
for kind in main test; do
    classes=$out/classes
    [ "$kind" = test ] && classes=$out/test-aar-classes
    for aar in "$out/aars/$kind"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        # test/ also lists the main .aars: those are unpacked once, from main/.
        [ "$kind" = test ] && [ -e "$out/aars/main/$name.aar" ] && continue
        dir=$out/aar/$name
        if [ ! -e "$dir/.done" ]; then
            mkdir -p "$dir" "$classes"
            unzip -q -o "$aar" -d "$dir"
            if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*'; fi
            touch "$dir/.done"
        fi
        [ "$kind" = main ] || continue
        [ -d "$dir/res" ] && res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    done
done
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J "$out/generated-sources/r" -F "$out/resources.ap_"
