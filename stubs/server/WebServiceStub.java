// Stand-in for the restaurant web service the app calls, which can't be had here: a JDK HTTP server on
// localhost (POST /wsp, request XML in, response XML out) that keeps
// the customers, stores, menus and deals of data.xml, and the orders, in memory.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class WebServiceStub implements HttpHandler {

    /** A request the service turns down; the message is shown by the app. */
    static class Refused extends Exception {
        Refused(String message) { super(message); }
    }

    static class Order {
        String code;
        int id;
        Element store, customer, deal;
        StringBuilder lines = new StringBuilder();
        double subtotal;
        boolean paid;
    }

    private static final String PAD = "!@#$%^&*()_=[]/?";
    private final Element data;
    private final Map<String, Order> orders = new HashMap<>();
    private int lastOrder = 1000;

    WebServiceStub(Element data) {
        this.data = data;
        for (Element link : all(data, "linkedOption")) {
            for (String a : new String[] {"minselection", "maxselection", "forcemaxselection", "quantitypoint", "pricelessthanorequaltoqp", "pricegreaterthanqp"}) {
                if (!link.hasAttribute(a)) link.setAttribute(a, "0");
            }
        }
        List<Element> items = all(data, "orderedQuickItem");
        items.addAll(all(data, "option"));
        for (Element item : items) {
            if (first(item, "linkedOptions") == null) item.appendChild(data.getOwnerDocument().createElement("linkedOptions"));
        }
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("port", "2899"));
        String file = System.getProperty("data");
        Element data;
        try (InputStream in = file == null ? WebServiceStub.class.getResourceAsStream("data.xml") : new FileInputStream(file)) {
            data = parse(in).getDocumentElement();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/wsp", new WebServiceStub(data));
        server.start();
        System.out.println("Web service stand-in at http://localhost:" + port + "/wsp");
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        Document reply;
        try {
            reply = parse(null);
        } catch (Exception e) {
            throw new IOException(e);
        }
        Element root = (Element) reply.appendChild(reply.createElement("response"));
        String error = null;
        String apiName = "?";
        try {
            Element request = parse(exchange.getRequestBody()).getDocumentElement();
            apiName = request.getAttribute("apiName");
            Map<String, Element> params = new HashMap<>();
            for (Element p : kids(first(request, "parameters"), null)) params.put(p.getTagName().toLowerCase(), p);
            answer(apiName, params, root);
        } catch (Exception e) {
            error = e instanceof Refused ? e.getMessage() : "The request could not be handled: " + e;
            root.setTextContent("");
            add(root, "data");
        }
        Element err = add(root, "error");
        err.setAttribute("code", error == null ? "0" : "1");
        err.setAttribute("localizeddescription", error == null ? "" : error);
        System.out.println(apiName + (error == null ? ": ok" : ": " + error));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(reply), new StreamResult(out));
        } catch (Exception e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(200, out.size());
        exchange.getResponseBody().write(out.toByteArray());
        exchange.close();
    }

    private void answer(String api, Map<String, Element> params, Element root) throws Exception {
        Element out = add(root, "data");
        String login = value(params, "loginEmailId");
        Element customer = customer(login);
        switch (api) {
            case "SecurityService_VerifyCustomer":
                if ("1".equals(value(params, "accountType"))) {
                    if (customer == null || !login.equals(customer.getAttribute("facebook"))) throw new Refused("No account is linked to the Facebook user " + login + ".");
                } else if (customer == null || customer.getAttribute("password").isEmpty() || !customer.getAttribute("password").equals(value(params, "password"))) {
                    throw new Refused("Wrong e-mail or password.");
                }
                break;
            case "SecurityService_RequestPasswordRecovery":
                if (customer == null) throw new Refused("No account uses the e-mail " + login + ".");
                System.out.println("Password reminder for " + customer.getAttribute("email") + ": " + customer.getAttribute("password"));
                break;
            case "SecurityService_RegisterNewCustomer": {
                checkEmail(login, null);
                String password = checkPassword(value(params, "password"));
                Element c = (Element) first(data, "customers").appendChild(data.getOwnerDocument().renameNode(first(first(data, "customers"), "newCustomer").cloneNode(true), null, "customer"));
                c.setAttribute("id", String.valueOf(all(data, "customer").size()));
                c.setAttribute("email", login);
                c.setAttribute("password", password);
                c.setAttribute("nickname", value(params, "nickname"));
                break;
            }
            case "SecurityService_GetCustomerDetails": {
                Element c = add(root, "customer");
                for (String a : new String[] {"nickname", "status", "currentlevelname", "availablepoints", "currentlevelpoint", "useraccumulatedtotal", "nextlevelpoint", "currentlevel"}) {
                    c.setAttribute(a, known(customer, login).getAttribute(a));
                }
                break;
            }
            case "SecurityService_EditProfile": {
                known(customer, login);
                String email = value(params, "newEmail").trim(), nickname = value(params, "nickName").trim(), password = value(params, "newPassword");
                if (!password.isEmpty() && !customer.getAttribute("password").equals(value(params, "currentPassword"))) throw new Refused("The current password is wrong.");
                if (!email.isEmpty() && !email.equalsIgnoreCase(customer.getAttribute("email"))) checkEmail(email, customer);
                if (!password.isEmpty()) customer.setAttribute("password", checkPassword(password));
                if (!email.isEmpty()) customer.setAttribute("email", email);
                if (!nickname.isEmpty()) customer.setAttribute("nickname", nickname);
                break;
            }
            case "StoreQuery_GetStores": {
                Element stores = add(out, "stores");
                for (Element s : kids(first(data, "stores"), "store")) {
                    Element copy = (Element) stores.appendChild(stores.getOwnerDocument().importNode(s, true));
                    for (Element news : kids(copy, "news")) copy.removeChild(news);
                }
                break;
            }
            case "StoreQuery_GetStoreMegaFeed":
                add(out, "htmlContent").appendChild(out.getOwnerDocument().createCDATASection(page(store(value(params, "storeIdentifier")), customer, orders.get(value(params, "mealCode")))));
                break;
            case "StoreQuery_GetDeals": {
                int points = customer == null ? 0 : Integer.parseInt(customer.getAttribute("availablepoints"));
                add(out, "customer").setAttribute("pointbalance", String.valueOf(points));
                Element valid = add(out, "storeDeals"), invalid = add(out, "invalidDeals");
                add(out, "emailVerificationDeals");
                for (Element d : deals(store(value(params, "storeIdentifier")))) {
                    (points >= Integer.parseInt(d.getAttribute("pointrequired")) ? valid : invalid).appendChild(out.getOwnerDocument().importNode(d, true));
                }
                break;
            }
            case "StoreQuery_GetMainMenuItems":
                out.appendChild(out.getOwnerDocument().importNode(first(menu(store(value(params, "storeIdentifier"))), "menuSets"), true));
                break;
            case "StoreQuery_GetMenuOptions":
                out.appendChild(out.getOwnerDocument().importNode(first(menu(store(value(params, "storeIdentifier"))), "Options"), true));
                break;
            case "StoreQuery_GetAvaliablePickupSlots":
                slots(store(value(params, "storeIdentifier")), value(params, "timeZoneId"), add(out, "pickupTimeSlots"));
                break;
            case "PlaytTrans_CreateTempOrder": {
                Order order = createOrder(store(value(params, "storeIdentifier")), customer, param(params, "tableTrans"));
                Element t = summary(out, order);
                t.setAttribute("id", String.valueOf(order.id));
                t.setAttribute("customerid", customer == null ? "0" : customer.getAttribute("id"));
                String pickup = value(params, "pickupTimestamp");
                add(out, "additionalNotes").setAttribute("value", pickup.isEmpty() ? "" : "Pick-up at " + pickup);
                break;
            }
            case "StoreTransaction_ApplyBillPriceMod": {
                Order order = order(value(params, "mealCode"));
                Element deal = null;
                for (Element d : deals(order.store)) {
                    if (d.getAttribute("identifier").equals(value(params, "priceModId"))) deal = d;
                }
                if (deal == null) throw new Refused("This deal is not offered here.");
                if (order.subtotal < Double.parseDouble(deal.getAttribute("minimum"))) throw new Refused("This deal needs an order of at least " + money(Double.parseDouble(deal.getAttribute("minimum"))) + ".");
                int needed = Integer.parseInt(deal.getAttribute("pointrequired"));
                if (needed > 0 && (order.customer == null || Integer.parseInt(order.customer.getAttribute("availablepoints")) < needed)) throw new Refused("This deal needs " + needed + " points.");
                order.deal = deal;
                summary(out, order);
                break;
            }
            case "PlaytTrans_ApplyPayment":
                pay(order(value(params, "mealCode")), param(params, "payment"));
                break;
            default:
                throw new Refused("Unknown apiName " + api + ".");
        }
    }

    private Order createOrder(Element store, Element customer, Element tableTrans) throws Refused {
        Element menu = menu(store);
        Order order = new Order();
        for (Element item : all(tableTrans, "item")) {
            Element info = byId(menu, "orderedQuickItem", "id", item.getAttribute("menuItemId"), "menu item");
            int quantity = Integer.parseInt(item.getAttribute("quantity"));
            if (quantity < 1) throw new Refused("Wrong quantity for " + info.getAttribute("name") + ".");
            line(order, (quantity > 1 ? quantity + " x " : "") + info.getAttribute("name"), quantity * price(info, "price"));
            Map<String, Integer> units = new HashMap<>();
            for (Element option : all(item, "option")) {
                Element link = byId(menu, "linkedOption", "id", option.getAttribute("linkedOptionId"), "option link");
                Element category = byId(menu, "category", "id", link.getAttribute("categoryid"), "option category");
                Element choice = byId(category, "option", "id", option.getAttribute("menuItemId"), category.getAttribute("name") + " option");
                int unit = units.merge(link.getAttribute("id"), 1, Integer::sum);
                double extra = price(link, unit <= Integer.parseInt(link.getAttribute("quantitypoint")) ? "pricelessthanorequaltoqp" : "pricegreaterthanqp");
                line(order, "  + " + choice.getAttribute("name"), quantity * (price(choice, "price") + extra));
            }
        }
        if (order.lines.length() == 0) throw new Refused("The order is empty.");
        order.id = ++lastOrder;
        order.code = "M-" + order.id;
        order.store = store;
        order.customer = customer;
        orders.put(order.code, order);
        return order;
    }

    private void pay(Order order, Element payment) throws Exception {
        double amount = Double.parseDouble(payment.getAttribute("amount")), total = total(order);
        if (Math.abs(amount - total) >= 0.005) throw new Refused("The amount " + money(amount) + " does not match the order total " + money(total) + ".");
        Element type = null;
        for (Element t : all(order.store, "paymenttype")) {
            if (t.getAttribute("id").equals(payment.getAttribute("typeId"))) type = t;
        }
        if (type == null) throw new Refused("This restaurant does not take this kind of payment.");
        if (amount > price(type, "limit")) throw new Refused(type.getAttribute("name") + " payments are limited to " + money(price(type, "limit")) + " here.");
        String key = order.code.replace("-", "");
        if (type.getAttribute("id").equals("12")) {
            String expiry = decrypt(key, payment.getAttribute("expirydate"));
            if (!luhn(decrypt(key, payment.getAttribute("cardNumber")))) throw new Refused("The card number is not valid.");
            if (!expiry.matches("(0[1-9]|1[0-2])\\d\\d") || YearMonth.of(2000 + Integer.parseInt(expiry.substring(2)), Integer.parseInt(expiry.substring(0, 2))).isBefore(YearMonth.now())) {
                throw new Refused("The card has expired or its expiry date is wrong.");
            }
        } else if (type.getAttribute("id").equals("14") && !decrypt(key, payment.getAttribute("pinNumber")).matches("\\d{4,6}")) {
            throw new Refused("The PIN must have 4 to 6 digits.");
        } else if (type.getAttribute("id").equals("13") && decrypt(key, payment.getAttribute("cardNumber")).isEmpty()) {
            throw new Refused("The gift card number is missing.");
        }
        order.paid = true;
        if (order.customer != null) {
            int points = (int) total - (order.deal == null ? 0 : Integer.parseInt(order.deal.getAttribute("pointrequired")));
            order.customer.setAttribute("availablepoints", String.valueOf(Integer.parseInt(order.customer.getAttribute("availablepoints")) + points));
            order.customer.setAttribute("useraccumulatedtotal", String.valueOf(Integer.parseInt(order.customer.getAttribute("useraccumulatedtotal")) + (int) total));
        }
        System.out.println("Order " + order.code + " paid: " + money(total) + " by " + type.getAttribute("name"));
    }

    private static String decrypt(String key, String text) throws Refused {
        try {
            String k = (key.length() < 16 ? key + PAD.substring(key.length()) : key).substring(0, 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k.getBytes("UTF-8"), "AES"));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), "UTF-8").trim();
        } catch (Exception e) {
            throw new Refused("The card details could not be read.");
        }
    }

    private static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 0 ? d : d * 2 % 10 + d * 2 / 10;
        }
        return sum % 10 == 0;
    }

    private static void slots(Element store, String zoneId, Element out) {
        ZoneId zone;
        try {
            zone = ZoneId.of(zoneId);
        } catch (Exception e) {
            zone = ZoneId.systemDefault();
        }
        ZonedDateTime now = ZonedDateTime.now(zone), t = now.truncatedTo(ChronoUnit.HOURS);
        ZonedDateTime opens = now.with(LocalTime.parse(store.getAttribute("opens"))), closes = now.with(LocalTime.parse(store.getAttribute("closes")));
        while (t.isBefore(now) || t.isBefore(opens)) t = t.plusMinutes(15);
        DateTimeFormatter hm = DateTimeFormatter.ofPattern("HH:mm"), stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        for (int id = 1; !t.plusMinutes(15).isAfter(closes); id++, t = t.plusMinutes(15)) {
            Element slot = add(out, "pickupTimeSlot");
            slot.setAttribute("id", String.valueOf(id));
            slot.setAttribute("desc", hm.format(t) + " - " + hm.format(t.plusMinutes(15)));
            slot.setAttribute("timestamp", stamp.format(t));
            slot.setAttribute("timezoneid", zone.getId());
        }
    }

    private static String page(Element store, Element customer, Order order) {
        StringBuilder html = new StringBuilder("<html><body><h2>").append(esc(store.getAttribute("name"))).append("</h2><p>")
                .append(esc(store.getAttribute("profile"))).append("</p><p>").append(esc(store.getAttribute("storehours"))).append("</p>");
        if (customer != null) html.append("<p>").append(esc(customer.getAttribute("nickname"))).append(", you have ").append(customer.getAttribute("availablepoints")).append(" points.</p>");
        if (order != null) html.append("<pre>").append(esc(bills(order))).append("</pre>");
        List<Element> news = kids(store, "news");
        if (!news.isEmpty()) html.append("<h3>News</h3><ul>");
        for (Element n : news) html.append("<li>").append(esc(n.getTextContent())).append("</li>");
        return html.append(news.isEmpty() ? "" : "</ul>").append("</body></html>").toString();
    }

    private static Element summary(Element out, Order order) {
        Element t = add(out, "tableTransaction");
        t.setAttribute("paymenttotal", String.format(Locale.ROOT, "%.2f", total(order)));
        t.setAttribute("bills", bills(order));
        t.setAttribute("mealcode", order.code);
        return t;
    }

    private static double discount(Order order) {
        if (order.deal == null) return 0;
        String percent = order.deal.getAttribute("percent");
        return Math.min(order.subtotal, percent.isEmpty() ? price(order.deal, "amount") : Math.round(order.subtotal * Double.parseDouble(percent)) / 100.0);
    }

    private static double total(Order order) {
        return Math.round((order.subtotal - discount(order)) * 100) / 100.0;
    }

    private static String bills(Order order) {
        StringBuilder s = new StringBuilder(order.lines);
        if (order.deal != null) s.append(String.format(Locale.ROOT, "%-26s%8.2f\n", "Deal: " + order.deal.getAttribute("name"), -discount(order)));
        return s.append(String.format(Locale.ROOT, "%-26s%8.2f", "Total", total(order))).toString();
    }

    private static void line(Order order, String name, double amount) {
        order.lines.append(String.format(Locale.ROOT, "%-26s%8.2f\n", name, amount));
        order.subtotal += amount;
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "$%.2f", amount);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static double price(Element e, String attribute) {
        return Double.parseDouble(e.getAttribute(attribute));
    }

    private Element customer(String login) {
        for (Element c : kids(first(data, "customers"), "customer")) {
            if (!login.isEmpty() && (login.equals(c.getAttribute("facebook")) || login.equalsIgnoreCase(c.getAttribute("email")))) return c;
        }
        return null;
    }

    private static Element known(Element customer, String login) throws Refused {
        if (customer == null) throw new Refused("No account is known as " + login + ".");
        return customer;
    }

    private void checkEmail(String email, Element self) throws Refused {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refused(email + " is not a valid e-mail address.");
        Element other = customer(email);
        if (other != null && other != self) throw new Refused("The e-mail " + email + " is already used by another account.");
    }

    private static String checkPassword(String password) throws Refused {
        if (password.length() < 6) throw new Refused("The password needs at least 6 characters.");
        return password;
    }

    private Element store(String identifier) throws Refused {
        return byId(first(data, "stores"), "store", "identifier", identifier, "store");
    }

    private Element menu(Element store) throws Refused {
        return byId(data, "menu", "id", store.getAttribute("menu"), "menu");
    }

    private List<Element> deals(Element store) throws Refused {
        List<Element> list = new ArrayList<>();
        for (String id : store.getAttribute("deals").split("\\s+")) {
            if (!id.isEmpty()) list.add(byId(first(data, "deals"), "deal", "identifier", id, "deal"));
        }
        return list;
    }

    private Order order(String mealCode) throws Refused {
        Order order = orders.get(mealCode);
        if (order == null) throw new Refused("Unknown meal code " + mealCode + ". Please resubmit your order.");
        if (order.paid) throw new Refused("Order " + mealCode + " is already paid.");
        return order;
    }

    private static Element byId(Element under, String tag, String attribute, String id, String what) throws Refused {
        for (Element e : all(under, tag)) {
            if (e.getAttribute(attribute).equals(id)) return e;
        }
        throw new Refused("Unknown " + what + " " + id + ".");
    }

    private static Element param(Map<String, Element> params, String name) throws Refused {
        Element p = params.get(name.toLowerCase());
        if (p == null) throw new Refused("Missing parameter " + name + ".");
        return p;
    }

    private static String value(Map<String, Element> params, String name) throws Refused {
        return param(params, name).getAttribute("value");
    }

    private static Document parse(InputStream in) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setIgnoringComments(true);
        return in == null ? f.newDocumentBuilder().newDocument() : f.newDocumentBuilder().parse(in);
    }

    private static Element add(Element parent, String tag) {
        return (Element) parent.appendChild(parent.getOwnerDocument().createElement(tag));
    }

    private static Element first(Element parent, String tag) {
        List<Element> list = kids(parent, tag);
        return list.isEmpty() ? null : list.get(0);
    }

    private static List<Element> kids(Element parent, String tag) {
        List<Element> list = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (tag == null || tag.equalsIgnoreCase(((Element) n).getTagName()))) list.add((Element) n);
        }
        return list;
    }

    private static List<Element> all(Element under, String tag) {
        List<Element> list = new ArrayList<>();
        NodeList nodes = under.getElementsByTagName(tag);
        for (int i = 0; i < nodes.getLength(); i++) list.add((Element) nodes.item(i));
        return list;
    }
}
