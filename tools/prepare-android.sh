#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied into target/aars, puts their
# classes where javac and surefire see them, links the app's and the AARs' resources with Debian's
# aapt into R classes and target/resources.ap_, and points Robolectric at them.
# Usage: prepare-android.sh <project dir> <asm class path>
set -euo pipefail
base=$1
asmcp=$2
target=$base/target
unpacked=$target/aar
classes=$target/classes
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$unpacked" "$classes" "$gen" "$target/test-classes/com/android/tools"
if [ ! -f "$unpacked/.done" ]; then
    for aar in "$target"/aars/*.aar; do
        name=$(basename "$aar" .aar)
        dir=$unpacked/$name
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then
            case "$name" in
                refresh-*) java -cp "$asmcp" "$base/tools/Jetify.java" "$dir/classes.jar" "$dir/jetified.jar"
                           mv "$dir/jetified.jar" "$dir/classes.jar";;
            esac
            unzip -q -o "$dir/classes.jar" -d "$classes"
        fi
        for lib in "$dir"/libs/*.jar; do
            if [ -f "$lib" ]; then unzip -q -o "$lib" -d "$classes"; fi
        done
        # aapt1 does not take <id name="x"/> in values
        if [ -d "$dir/res/values" ]; then
            sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' "$dir"/res/values/*.xml
        fi
    done
    rm -rf "$classes/META-INF"
    touch "$unpacked/.done"
fi

resargs=(-S "$base/src/main/res")
packages=()
for dir in "$unpacked"/*/; do
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        resargs+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
packages+=(com.gy.mbaselibrary)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${resargs[@]}" \
    -I "$framework" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.ralrevel.dspbyg
PROPS
