#!/bin/sh
# Called by pom.xml: unzips the AARs that Maven copied (app ones into target/classes, test ones
# into target/test-classes) and links the app's resources with aapt into R and target/app.ap_.
set -e
res=""
pkgs=""
mkdir -p target/unpacked
for kind in aar test-aar; do
    out=target/classes
    [ $kind = test-aar ] && out=target/test-classes
    mkdir -p $out
    for aar in target/$kind/*.aar; do
        [ -e "$aar" ] || continue
        dir=target/unpacked/$(basename "$aar" .aar)
        rm -rf "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qqo "$jar" -x 'META-INF/*' -d $out
        done
        [ $kind = aar ] || continue
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            # aapt v1 rejects <id name="x"/>
            find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"[ ]*/>|<item name="\1" type="id"/>|g' {} +
            res="$res -S $dir/res"
        fi
        if [ -s "$dir/R.txt" ]; then
            pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
        fi
    done
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    --extra-packages "${pkgs#:}" -F target/app.ap_
