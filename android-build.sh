#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied
# into target/, puts their classes on the class path, and runs aapt over the app's and the AARs'
# resources to make R and target/resources.ap_, which Robolectric loads through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

unpack() { # unpack AAR INTO: its classes.jar and libs/*.jar go into INTO
    local d="$T/aar-x/$(basename "$1" .aar)"
    unzip -qo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
    return 0
}

res=() packages=()
for a in "$T"/aars/*.aar; do
    unpack "$a" "$T/classes"
    d="$T/aar-x/$(basename "$a" .aar)"
    [ -d "$d/res" ] || continue
    # aapt v1 rejects the short form <id name="x"/>.
    (grep -rlE '<id name="[^"]+"\s*/>' "$d/res" || true) | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
    res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    # The source holds R$id of androidx.lifecycle.runtime and R$styleable of androidx.emoji itself.
    case "$p" in androidx.lifecycle.runtime|androidx.emoji) ;; *) packages+=("$p") ;; esac
done
for a in "$T"/test-aars/*.aar; do
    [ -f "$a" ] && unpack "$a" "$T/test-classes"
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
    --custom-package com.sms.messges.textmessages --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.sms.messges.textmessages
EOF
