#!/bin/bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the class path and
# makes R.java and the resource apk that Robolectric loads, with Debian's aapt.
set -e
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar/x $T/generated-sources/r
exec 9> $T/.prepare.lock; flock 9
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for aar in $T/aar/$scope/*.aar; do
    [ -f "$aar" ] || continue
    [ $scope = test ] && [ -f "$T/aar/main/$(basename "$aar")" ] && continue
    n=$(basename "$aar" .aar); x=$T/aar/x/$n
    if [ ! -f "$x/.done" ] || [ "$aar" -nt "$x/.done" ]; then
      rm -rf "$x"; mkdir -p "$x"; (cd "$x" && jar xf "../../../../$aar"); touch "$x/.done"
    fi
    if [ ! -f "$dest/.aar-$n" ]; then
      for j in "$x/classes.jar" "$x"/libs/*.jar; do
        [ -f "$j" ] && (cd "$dest" && jar xf "$(realpath "../../$j")")
      done
      rm -rf "$dest/META-INF/MANIFEST.MF"; touch "$dest/.aar-$n"
      if [ $scope = main ]; then mkdir -p $T/aar-classes; for j in "$x/classes.jar" "$x"/libs/*.jar; do
        [ -f "$j" ] && (cd $T/aar-classes && jar xf "$(realpath "../../$j")"); done; fi
    fi
  done
done
# R for the app, its extra packages and every AAR that has resources
res_args=(-S src/main/res)
[ -d src/main/assets ] && res_args+=(-A src/main/assets)   # fonts the code loads with createFromAsset
pkgs="com.pridavio.expert.recommend.app:com.valrovo.corelib:com.valrovo.expert"
for x in $T/aar/x/*/; do
  [ -f "$x/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
  [ -d "$x/res" ] && res_args+=(-S "$x/res")
done
scratch=$T/r-scratch; rm -rf $scratch; mkdir -p $scratch
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW "${res_args[@]}" \
  --custom-package com.sylevo.caibo --extra-packages "$pkgs" -J $scratch -F $T/app-resources.apk
(cd $scratch && find . -name R.java) | while read -r f; do
  if ! cmp -s "$scratch/$f" "$T/generated-sources/r/$f"; then
    mkdir -p "$(dirname "$T/generated-sources/r/$f")"; cp "$scratch/$f" "$T/generated-sources/r/$f"
  fi
done
